/*
 * Navigation view listener that holds the given NaviMapActivity and finishes it when the user
 * cancels navigation.
 */
package com.garvelin.gaode;

import com.amap.api.navi.AMapNaviViewListener;
import com.garvelin.activity.NaviMapActivity;

/**
 * 导航视图监听：用户退出导航时关闭导航界面
 */
public class NaviMapViewListener implements AMapNaviViewListener {

	private NaviMapActivity naviActivity;

	public NaviMapViewListener(NaviMapActivity naviActivity) {
		this.naviActivity = naviActivity;
	}

	@Override
	public void onNaviCancel() {
		naviActivity.finish();
	}
}
