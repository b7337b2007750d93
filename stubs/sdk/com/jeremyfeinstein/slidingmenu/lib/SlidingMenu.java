// Stand-in for the SlidingMenu library's view (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, obfuscated a/b):
// the layout's children are the content; the menu shows over them, leaving the behind offset uncovered.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** a(boolean) 显示菜单，a() 收起，b() 是否显示；点菜单外（忽略的视图除外）也收起。没有滑动动画、渐变和阴影 */
public class SlidingMenu extends FrameLayout {
	private final FrameLayout menu;
	private final List<View> ignoredViews = new ArrayList<View>();
	/** 0 左侧，1 右侧 */
	private int mode;
	private int behindOffset;
	// 以下只记下，替身不画阴影、不做渐变和滑动
	private int touchModeAbove;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private boolean fadeEnabled;
	private float fadeDegree;
	private float behindScrollScale;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		menu = new FrameLayout(context);
		menu.setClickable(true);
		menu.setVisibility(View.GONE);
	}

	public void setMenu(int layoutId) {
		menu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
		if (menu.getParent() == null) {
			addView(menu);
		}
		place();
	}

	public void setMode(int mode) {
		this.mode = mode;
		place();
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		place();
	}

	/** 显示菜单 */
	public void a(boolean animate) {
		menu.setVisibility(View.VISIBLE);
	}

	/** 收起菜单 */
	public void a() {
		menu.setVisibility(View.GONE);
	}

	/** 菜单是否在显示 */
	public boolean b() {
		return menu.getVisibility() == View.VISIBLE;
	}

	/** 点在这些视图上不收起菜单 */
	public void a(View view) {
		ignoredViews.add(view);
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
	}

	public void setShadowDrawable(Drawable drawable) {
		shadowDrawable = drawable;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (b() && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !hit(menu, ev)) {
			for (View v : ignoredViews) {
				if (hit(v, ev)) {
					return false;
				}
			}
			a();
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean hit(View v, MotionEvent ev) {
		int[] at = new int[2];
		int[] me = new int[2];
		v.getLocationInWindow(at);
		getLocationInWindow(me);
		float x = ev.getX() + me[0] - at[0];
		float y = ev.getY() + me[1] - at[1];
		return v.isShown() && x >= 0 && y >= 0 && x < v.getWidth() && y < v.getHeight();
	}

	private void place() {
		// Mode 1 puts the menu on the right and every other value puts it on the left, so the
		// library's two-sided mode (2) shows just one menu here.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				mode == 1 ? Gravity.RIGHT : Gravity.LEFT);
		if (mode == 1) {
			lp.leftMargin = behindOffset;
		} else {
			lp.rightMargin = behindOffset;
		}
		menu.setLayoutParams(lp);
	}
}
