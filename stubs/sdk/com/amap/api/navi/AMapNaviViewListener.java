// Stand-in for the AMap navigation view's listener (com.amap.api.navi.AMapNaviViewListener).
package com.amap.api.navi;

public interface AMapNaviViewListener {
	/** 用户退出导航（点导航视图） */
	void onNaviCancel();
}
