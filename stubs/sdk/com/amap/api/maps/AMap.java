// Stand-in for the AMap 2D/3D map controller (com.amap.api.maps.AMap). There is no renderer:
// it keeps the markers and the camera, and reports "map loaded" once its view is attached.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
	private final View view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera;

	AMap(View view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/** 清除所有标记 */
	public void clear() {
		for (Marker marker : markers) {
			marker.remove();
		}
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** 视图挂到窗口上（地图“加载完成”）后回调 */
	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		view.post(listener::onMapLoaded);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}
}
