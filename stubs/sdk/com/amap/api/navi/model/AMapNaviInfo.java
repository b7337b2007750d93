// Stand-in for the AMap navigation SDK's 导航信息（旧） (com.amap.api.navi.model.AMapNaviInfo); the app only names the type.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
