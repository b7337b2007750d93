// Stand-in for the AMap search SDK's bus path (com.amap.api.services.route.BusPath), 20 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class BusPath extends Path {
	BusPath(LatLonPoint from, LatLonPoint to) {
		super(from, to, 20 / 3.6);
	}
}
