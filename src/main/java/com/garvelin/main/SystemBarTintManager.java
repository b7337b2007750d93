/*
 * Adds a hidden view to the top of the activity's decor view, sized to the status bar height,
 * which callers can show and colour to tint the status bar area.
 */
package com.garvelin.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garvelin.util.GarvelinUtil;

/**
 * 透明状态栏下，在窗口顶部加一个状态栏高度的着色视图
 */
public class SystemBarTintManager {
	private View statusBarTintView;

	public SystemBarTintManager(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		statusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				new GarvelinUtil().getStatusBarHeight(activity));
		params.gravity = Gravity.TOP;
		statusBarTintView.setLayoutParams(params);
		statusBarTintView.setVisibility(View.GONE);
		// The view is added once, here, and starts hidden, so setStatusBarTintEnabled only toggles
		// its visibility and never adds a second view.
		decorView.addView(statusBarTintView);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/** 状态栏颜色资源，0为无背景 */
	public void setStatusBarTintResource(int res) {
		// Passing 0 removes the background, as setBackgroundResource does for 0.
		statusBarTintView.setBackgroundResource(res);
	}
}
