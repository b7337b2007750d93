// Stand-in for the AMap navigation SDK's 路口放大图 (com.amap.api.navi.model.AMapNaviCross); the app only names the type.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
