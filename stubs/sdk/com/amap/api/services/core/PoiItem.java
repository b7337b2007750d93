// Stand-in for the AMap search SDK's place (com.amap.api.services.core.PoiItem): title and distance.
package com.amap.api.services.core;

public class PoiItem {
	private final String title;
	private final int distance;

	public PoiItem(String title, int distance) {
		this.title = title;
		this.distance = distance;
	}

	public String getTitle() {
		return title;
	}

	/** 到搜索中心的距离（米） */
	public int getDistance() {
		return distance;
	}
}
