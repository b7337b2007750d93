// Stand-in for the AMap navigation SDK's route strategies (com.amap.api.navi.enums.PathPlanningStrategy).
package com.amap.api.navi.enums;

public class PathPlanningStrategy {
	public static final int DRIVING_DEFAULT = 0;
}
