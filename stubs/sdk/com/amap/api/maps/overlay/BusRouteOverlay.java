// Stand-in for the AMap 公交 route overlay (com.amap.api.maps.overlay.BusRouteOverlay).
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

public class BusRouteOverlay extends RouteOverlay {
	/**
	 * Ignores the path; marks only start and end.
	 */
	public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
		super(map, start, end);
	}
}
