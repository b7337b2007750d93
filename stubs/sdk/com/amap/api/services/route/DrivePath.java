// Stand-in for the AMap search SDK's driving path (com.amap.api.services.route.DrivePath), 40 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DrivePath extends Path {
	DrivePath(LatLonPoint from, LatLonPoint to) {
		super(from, to, 40 / 3.6);
	}
}
