// Stand-in for the AMap search SDK's route path (com.amap.api.services.route.Path): the straight
// line between the two points, its length (haversine) and its duration at the mode's speed.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class Path {
	private final float distance;
	private final long duration;

	Path(LatLonPoint from, LatLonPoint to, double metersPerSecond) {
		distance = (float) LatLonPoint.distance(from, to);
		duration = Math.round(distance / metersPerSecond);
	}

	/** 米 */
	public float getDistance() {
		return distance;
	}

	/** 秒 */
	public long getDuration() {
		return duration;
	}
}
