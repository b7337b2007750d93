// Stand-in for the AMap navigation SDK's 车道信息 (com.amap.api.navi.model.AMapLaneInfo); the app only names the type.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
