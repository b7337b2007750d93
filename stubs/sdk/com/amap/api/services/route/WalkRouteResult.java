// Stand-in for the AMap search SDK's 步行 route answer (com.amap.api.services.route.WalkRouteResult).
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult<WalkPath> {
	WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
		super(fromAndTo, new WalkPath(fromAndTo.from, fromAndTo.to));
	}
}
