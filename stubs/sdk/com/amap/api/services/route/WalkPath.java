// Stand-in for the AMap search SDK's walking path (com.amap.api.services.route.WalkPath), 5 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkPath extends Path {
	WalkPath(LatLonPoint from, LatLonPoint to) {
		super(from, to, 5 / 3.6);
	}
}
