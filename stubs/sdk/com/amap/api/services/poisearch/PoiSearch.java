// Stand-in for the AMap POI search (com.amap.api.services.poisearch.PoiSearch): no place database; it searches
// the places listed in the system property "garvelin.pois" = "type|name|lat|lng;..." (default none).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** 答案：类型相符、名称含关键字、在搜索范围内的地点，由近到远，取一页 */
public class PoiSearch {
	private final Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final PoiResult result = new PoiResult(query, search());
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onPoiSearched(result, 0);
		});
	}

	private ArrayList<PoiItem> search() {
		ArrayList<PoiItem> found = new ArrayList<PoiItem>();
		// Places come from the garvelin.pois property, not the AMap service; for example
		// "food|Cafe|22.5|114.0" is a place of type food named Cafe.
		for (String entry : System.getProperty("garvelin.pois", "").split(";")) {
			String[] f = entry.split("\\|");
			if (f.length < 4 || (query.type.length() > 0 && !query.type.equals(f[0])) || !f[1].contains(query.keyword)) {
				continue;
			}
			int distance = 0;
			if (bound != null) {
				distance = (int) LatLonPoint.distance(bound.center,
						new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3])));
				if (distance > bound.radius) {
					continue;
				}
			}
			found.add(new PoiItem(f[1], distance));
		}
		found.sort((a, b) -> a.getDistance() - b.getDistance());
		int from = Math.min(found.size(), query.pageNum * query.pageSize);
		return new ArrayList<PoiItem>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
	}

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int resultCode);
	}

	public static class Query {
		final String keyword;
		final String type;
		int pageSize = 20;
		int pageNum;

		/**
		 * The city argument is ignored here, while the AMap query uses it to scope the search.
		 */
		public Query(String keyword, String type, String city) {
			this.keyword = keyword == null ? "" : keyword;
			this.type = type == null ? "" : type;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		/** 从 0 开始 */
		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	public static class SearchBound {
		final LatLonPoint center;
		final int radius;

		/**
		 * isDistanceSort is ignored; search() sorts every result by distance.
		 */
		public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
			this.center = center;
			this.radius = radius;
		}
	}
}
