/*
 * A Scroller that ignores any requested duration and always scrolls over 800 ms.
 * initViewPagerScroll installs it into a ViewPager by replacing the pager's private scroller field
 * through reflection, which slows page changes.
 */
package com.garvelin.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 放慢ViewPager翻页速度的Scroller（广告轮播用）
 */
public class ViewPagerScroller extends Scroller {

	// 翻页时长（毫秒）
	private static final int SCROLL_DURATION = 800;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration passed in, including the one ViewPager computes, is discarded.
		super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
	}

	/**
	 * 替换ViewPager自带的Scroller
	 */
	public void initViewPagerScroll(ViewPager viewPager) {
		try {
			// If the field is missing or inaccessible, the exception is printed and the pager
			// keeps its own scroller.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
