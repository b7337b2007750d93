// Stand-in for the AMap route overlay base (com.amap.api.maps.overlay.RouteOverlay): marks the
// route's start and end on the map and fits the camera to them (no line is drawn: no renderer).
package com.amap.api.maps.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
	private final AMap map;
	private final LatLng start;
	private final LatLng end;
	private final List<Marker> markers = new ArrayList<Marker>();

	RouteOverlay(AMap map, LatLonPoint start, LatLonPoint end) {
		this.map = map;
		this.start = new LatLng(start.getLatitude(), start.getLongitude());
		this.end = new LatLng(end.getLatitude(), end.getLongitude());
	}

	public void addToMap() {
		markers.add(map.addMarker(new MarkerOptions().position(start)));
		markers.add(map.addMarker(new MarkerOptions().position(end)));
	}

	public void removeFromMap() {
		for (Marker marker : markers) {
			marker.remove();
		}
		markers.clear();
	}

	/** 镜头移到起终点中间，缩放到两点都在视野内 */
	public void zoomToSpan() {
		double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
		float zoom = span <= 0 ? 17 : (float) Math.min(17, Math.floor(Math.log(180 / span) / Math.log(2)));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(
				new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), zoom));
	}
}
