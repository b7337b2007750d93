// Stand-in for the AMap location SDK's fix (com.amap.api.location.AMapLocation):
// a Location plus the address parts and error code the app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final int errorCode;
	private final String errorInfo;
	private final String[] parts;

	/** parts: 省, 市, 区, 路, 城市编码, 区域编码（缺的为 ""） */
	AMapLocation(double lat, double lng, String[] parts, int errorCode, String errorInfo) {
		super("gps");
		setLatitude(lat);
		setLongitude(lng);
		setTime(System.currentTimeMillis());
		this.parts = parts;
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}

	public int getErrorCode() { return errorCode; }
	public String getErrorInfo() { return errorInfo; }
	/** 1 = GPS 定位 */
	public int getLocationType() { return 1; }
	public String getCountry() { return "中国"; }
	public String getProvince() { return parts[0]; }
	public String getCity() { return parts[1]; }
	public String getDistrict() { return parts[2]; }
	public String getRoad() { return parts[3]; }
	public String getCityCode() { return parts[4]; }
	public String getAdCode() { return parts[5]; }
	public String getAddress() { return parts[0] + parts[1] + parts[2] + parts[3]; }
}
