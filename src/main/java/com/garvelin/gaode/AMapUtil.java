/*
 * Converts an AMap map coordinate into the point type that AMap search calls take.
 */
package com.garvelin.gaode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

	/** 地图坐标LatLng转为搜索用的LatLonPoint */
	public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
		// The argument order is latitude, then longitude, taken from the matching fields of
		// latLng.
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}
}
