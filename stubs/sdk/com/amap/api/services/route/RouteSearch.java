// Stand-in for the AMap route search (com.amap.api.services.route.RouteSearch): answers on the main
// thread with the straight line between the two points; error code 1 when a point is missing.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
	public static final int DrivingDefault = 0;
	public static final int BusDefault = 0;
	public static final int WalkDefault = 0;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		answer(query.fromAndTo, 1);
	}

	public void calculateBusRouteAsyn(BusRouteQuery query) {
		answer(query.fromAndTo, 2);
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		answer(query.fromAndTo, 3);
	}

	/** mode: 1 驾车, 2 公交, 3 步行 */
	private void answer(final FromAndTo ft, final int mode) {
		// Every route is the straight line between the two points; query modes, waypoints, avoid
		// areas, city and night flag are all ignored.
		handler.post(() -> {
			int code = ft.valid() ? 0 : 1;
			if (mode == 1) {
				listener.onDriveRouteSearched(code == 0 ? new DriveRouteResult(ft) : null, code);
			} else if (mode == 2) {
				listener.onBusRouteSearched(code == 0 ? new BusRouteResult(ft) : null, code);
			} else {
				listener.onWalkRouteSearched(code == 0 ? new WalkRouteResult(ft) : null, code);
			}
		});
	}

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}

	public static class FromAndTo {
		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		boolean valid() {
			return from != null && to != null;
		}
	}

	public static class DriveRouteQuery {
		final FromAndTo fromAndTo;

		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class BusRouteQuery {
		final FromAndTo fromAndTo;

		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			this.fromAndTo = fromAndTo;
		}
	}

	public static class WalkRouteQuery {
		final FromAndTo fromAndTo;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}
	}
}
