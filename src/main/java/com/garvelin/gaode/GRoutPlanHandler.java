/*
 * Runs route searches and draws their results on the map of a MapRoutPlanFragment. A message with
 * what 1 carries a search request whose flag picks driving, bus or walking, and the fragment's
 * RouteSearch runs that search asynchronously. A message with what 2 carries a RoutPlanResult, the
 * type GRoutPlanResultListener builds from those search callbacks, and its first path replaces
 * whatever is on the map. Errors in either step are caught and printed inside handleMessage.
 */
package com.garvelin.gaode;

import android.os.Message;

import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.garvelin.fragment.MapRoutPlanFragment;
import com.garvelin.handler.BaseHandler;

public class GRoutPlanHandler extends BaseHandler {
	private MapRoutPlanFragment routPlamFragment;
	/**
	 * Read once at construction and used as the city of every bus query, so a start city changed
	 * later in the fragment is not seen here.
	 */
	private String startCity;
	public GRoutPlanHandler(MapRoutPlanFragment routPlamFragment){
		this.routPlamFragment = routPlamFragment;
		startCity = routPlamFragment.getStartCity();
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1){
			MapRoutPlanFragment.SerchRoutPlan serchRoutPlan = (MapRoutPlanFragment.SerchRoutPlan)msg.obj;
			try {
				serchRoutPlan(serchRoutPlan);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (msg.what == 2){
			RoutPlanResult result = (RoutPlanResult)msg.obj;
			try {
				resultRouPlan(result.getResult(),result.getErrCode());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 处理路线搜索请求
	 * @param serchRoutPlan
	 */
	private void serchRoutPlan(MapRoutPlanFragment.SerchRoutPlan serchRoutPlan){
		RouteSearch mRouteSearch = routPlamFragment.getRouteSearch();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(serchRoutPlan.getStartPoint(), serchRoutPlan.getEndPoint());
		// Flag 1 searches for a driving route, 2 for a bus route and 3 for a walking route; any
		// other flag sends no query, so no result message follows.
		switch (serchRoutPlan.getFlag()) {
		//驾车路线搜索
		case 1:
			// Uses the default driving strategy and passes null, null and an empty string for the
			// remaining optional arguments of the query.
			RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
			mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
			break;
			//公交路线搜索
		case 2:
			RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BusDefault, startCity, 0);
			mRouteSearch.calculateBusRouteAsyn(busRouteQuery);
			break;
			//步行路线搜索
		case 3:
			RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault);
			mRouteSearch.calculateWalkRouteAsyn(walkRouteQuery);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 处理路线搜索结果
	 * @param routeResult
	 * @param errorCode
	 * @throws Exception 
	 */
	private void resultRouPlan(RouteResult routeResult,int errorCode) throws Exception{
		// A non-zero code or a null result throws here; handleMessage catches and prints it, and
		// the map is left as it was.
		if (errorCode == 0 && routeResult != null) {
			if (routeResult instanceof BusRouteResult) {
				BusRouteResult busRouteResult = (BusRouteResult)routeResult;
				// Only the first path is drawn. An empty path list throws here, before the map is
				// cleared, and is caught the same way.
				BusPath busPath = busRouteResult.getPaths().get(0);
				// Clearing the whole map first leaves only the new route on it, including removing
				// anything else drawn on the map.
				routPlamFragment.getmMap().clear();
				BusRouteOverlay busrouteoverlay = new BusRouteOverlay(routPlamFragment.getActivity(), routPlamFragment.getmMap(), busPath,
						busRouteResult.getStartPos(),
						busRouteResult.getTargetPos());
				busrouteoverlay.removeFromMap();
				busrouteoverlay.addToMap();
				// Moves the camera so that the whole drawn route fits on screen.
				busrouteoverlay.zoomToSpan();
			}else if (routeResult instanceof DriveRouteResult) {
				DriveRouteResult driveRouteResult = (DriveRouteResult)routeResult;
				DrivePath drivePath = driveRouteResult.getPaths().get(0);
				routPlamFragment.getmMap().clear();
				DrivingRouteOverlay drivingrouteoverlay = new DrivingRouteOverlay(
						routPlamFragment.getActivity(), routPlamFragment.getmMap(), drivePath,
						driveRouteResult.getStartPos(),
						driveRouteResult.getTargetPos());
				drivingrouteoverlay.removeFromMap();
				drivingrouteoverlay.addToMap();
				drivingrouteoverlay.zoomToSpan();
			}else if (routeResult instanceof WalkRouteResult) {
				WalkRouteResult walkRouteResult = (WalkRouteResult)routeResult;
				WalkPath walkPath = walkRouteResult.getPaths().get(0);
				routPlamFragment.getmMap().clear();
				WalkRouteOverlay walkrouteoverlay = new WalkRouteOverlay(
						routPlamFragment.getActivity(), routPlamFragment.getmMap(), walkPath,
						walkRouteResult.getStartPos(),
						walkRouteResult.getTargetPos());
				walkrouteoverlay.removeFromMap();
				walkrouteoverlay.addToMap();
				walkrouteoverlay.zoomToSpan();
			}
		} else {
			throw new Exception("请求出错");
		}
	}
}
