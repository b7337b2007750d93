// Stand-in for the AMap navigation engine (com.amap.api.navi.AMapNavi): reports init, a straight-line
// driving route through the given points and the start of navigation to its listeners on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AMapNavi {
	public static final int GPSNaviMode = 1;
	private static AMapNavi instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	/** 已算好路线的长度（米），没有路线时为 -1 */
	private double routeLength = -1;
	private boolean navigating;

	private AMapNavi() {
		post(l -> l.onInitNaviSuccess());
	}

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null) {
			instance = new AMapNavi();
		}
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Unlike the AMap engine, nothing is routed on roads: the length is the sum of straight-line
	 * distances from start through the waypoints to the end, and strategy is ignored.
	 */
	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
		if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
			routeLength = -1;
			post(l -> l.onCalculateRouteFailure(1));
			return false;
		}
		List<NaviLatLng> points = new ArrayList<NaviLatLng>();
		points.add(from.get(0));
		if (wayPoints != null) {
			points.addAll(wayPoints);
		}
		points.add(to.get(0));
		double length = 0;
		for (int i = 1; i < points.size(); i++) {
			length += LatLonPoint.distance(point(points.get(i - 1)), point(points.get(i)));
		}
		routeLength = length;
		post(l -> l.onCalculateRouteSuccess());
		return true;
	}

	/**
	 * Posts only the start event and one spoken text; no positions or arrival follow, and naviType
	 * is ignored.
	 */
	public boolean startNavi(final int naviType) {
		if (routeLength < 0 || navigating) {
			return false;
		}
		navigating = true;
		final String text = "开始导航，全程约" + Math.round(routeLength) + "米";
		post(l -> {
			l.onStartNavi(naviType);
			l.onGetNavigationText(1, text);
		});
		return true;
	}

	public void stopNavi() {
		navigating = false;
	}

	public synchronized void destroy() {
		stopNavi();
		listeners.clear();
		handler.removeCallbacksAndMessages(null);
		instance = null;
	}

	private static LatLonPoint point(NaviLatLng p) {
		return new LatLonPoint(p.getLatitude(), p.getLongitude());
	}

	/** 在主线程把事件交给每个监听器 */
	private void post(Consumer<AMapNaviListener> event) {
		handler.post(() -> new ArrayList<AMapNaviListener>(listeners).forEach(event));
	}
}
