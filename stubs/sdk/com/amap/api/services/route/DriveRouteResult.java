// Stand-in for the AMap search SDK's 驾车 route answer (com.amap.api.services.route.DriveRouteResult).
package com.amap.api.services.route;

public class DriveRouteResult extends RouteResult<DrivePath> {
	DriveRouteResult(RouteSearch.FromAndTo fromAndTo) {
		super(fromAndTo, new DrivePath(fromAndTo.from, fromAndTo.to));
	}
}
