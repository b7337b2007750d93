// Stand-in for the Tencent street view controller (com.tencent.tencentmap.streetviewsdk.StreetViewPanorama):
// keeps the requested position and gesture switch.
package com.tencent.tencentmap.streetviewsdk;

public class StreetViewPanorama {
	private double latitude;
	private double longitude;
	private int radius;
	private boolean panningGesturesEnabled;

	/** radius: 在该半径（米）内找最近的街景点 */
	public void setPosition(double latitude, double longitude, int radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public void setPanningGesturesEnabled(boolean enabled) {
		panningGesturesEnabled = enabled;
	}
}
