// Stand-in for the AMap search SDK's 公交 route answer (com.amap.api.services.route.BusRouteResult).
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult<BusPath> {
	BusRouteResult(RouteSearch.FromAndTo fromAndTo) {
		super(fromAndTo, new BusPath(fromAndTo.from, fromAndTo.to));
	}
}
