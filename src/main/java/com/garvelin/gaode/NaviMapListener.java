/*
 * Drives one navigation run for NaviMapActivity from AMap navigation callbacks. When the
 * navigation engine reports a successful init, a driving route is calculated from the activity's
 * start, end and waypoint lists with the default strategy. When that calculation succeeds, GPS
 * navigation starts on the same AMapNavi. A failed calculation is only logged with its code, and
 * the remaining callbacks do nothing.
 */
package com.garvelin.gaode;

import android.util.Log;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.garvelin.activity.NaviMapActivity;

public class NaviMapListener implements AMapNaviListener {

	/**
	 * Source of the AMapNavi instance and of the point lists; both are fetched from it each time a
	 * callback runs, and nothing is kept here.
	 */
	private NaviMapActivity naviActivity;

	public NaviMapListener(NaviMapActivity naviActivity) {
		this.naviActivity = naviActivity;
	}

	@Override
	public void onArriveDestination() {

	}

	@Override
	public void onArrivedWayPoint(int waySite) {
	}

	@Override
	public void onCalculateMultipleRoutesSuccess(int[] routeIds) {

	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
		// Nothing follows the log entry: there is no retry and no user feedback, so navigation
		// never starts after a failure.
		Log.i("................", "" + errorCode);
	}

	@Override
	public void onCalculateRouteSuccess() {
		//路径规划成功之后，开始导航
		naviActivity.getmAMapNavi().startNavi(AMapNavi.GPSNaviMode);
	}

	@Override
	public void onEndEmulatorNavi() {

	}

	@Override
	public void onGetNavigationText(int type, String text) {

	}

	@Override
	public void onGpsOpenStatus(boolean gpsOpen) {

	}

	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {
		// 初始化成功之后进行路径规划与导航操作
		naviActivity.getmAMapNavi().calculateDriveRoute(
				naviActivity.getmStartList(), naviActivity.getmEndList(),
				naviActivity.getmWayPointList(),
				PathPlanningStrategy.DRIVING_DEFAULT);
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo info) {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	public void onStartNavi(int naviType) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void hideCross() {

	}

	@Override
	public void hideLaneInfo() {

	}

	@Override
	public void showCross(AMapNaviCross cross) {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {

	}

	@Override
	@Deprecated
	public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {

	}

	@Override
	@Deprecated
	public void onNaviInfoUpdated(AMapNaviInfo afapNaviInfo) {

	}

}
