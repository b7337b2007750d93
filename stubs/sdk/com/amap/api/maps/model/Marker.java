// Stand-in for the AMap map marker (com.amap.api.maps.model.Marker).
package com.amap.api.maps.model;

public class Marker {
	private final LatLng position;
	private final BitmapDescriptor icon;
	private boolean visible = true;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		position = options.position;
		icon = options.icon;
	}

	/**
	 * Only records a flag; no window appears.
	 */
	public void showInfoWindow() {
		infoWindowShown = visible;
	}

	/** 从地图上移除 */
	public void remove() {
		visible = false;
		infoWindowShown = false;
	}
}
