/*
 * Receives the asynchronous results of bus, driving and walking route searches. Each one is
 * wrapped with its error code in a new RoutPlanResult and posted on the default EventBus, so
 * subscribers get all three kinds as one event type and tell them apart by the class of the
 * result.
 */
package com.garvelin.gaode;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import de.greenrobot.event.EventBus;

public class GRoutPlanResultListener implements RouteSearch.OnRouteSearchListener {

	@Override
	public void onBusRouteSearched(BusRouteResult routeResult, int errCode) {
		RoutPlanResult result = new RoutPlanResult();
		result.setResult(routeResult);
		result.setErrCode(errCode);
		EventBus.getDefault().post(result);
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult routeResult, int errCode) {
		RoutPlanResult result = new RoutPlanResult();
		result.setResult(routeResult);
		result.setErrCode(errCode);
		EventBus.getDefault().post(result);
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult routeResult, int errCode) {
		RoutPlanResult result = new RoutPlanResult();
		result.setResult(routeResult);
		result.setErrCode(errCode);
		EventBus.getDefault().post(result);
	}

}
