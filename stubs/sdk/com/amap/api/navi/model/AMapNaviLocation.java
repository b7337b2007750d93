// Stand-in for the AMap navigation SDK's 导航定位点 (com.amap.api.navi.model.AMapNaviLocation); the app only names the type.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
