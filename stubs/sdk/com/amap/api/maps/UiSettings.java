// Stand-in for the AMap map's UI switches (com.amap.api.maps.UiSettings).
package com.amap.api.maps;

public class UiSettings {
	private boolean zoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
