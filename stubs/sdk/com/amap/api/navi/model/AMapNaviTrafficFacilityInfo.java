// Stand-in for the AMap navigation SDK's 交通设施 (com.amap.api.navi.model.AMapNaviTrafficFacilityInfo); the app only names the type.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
