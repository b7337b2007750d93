/*
 * ViewPager whose touch interception catches IllegalArgumentException from the base class and
 * returns false, so the touch goes on to the child page instead of crashing the app.
 */
package com.garvelin.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 相册翻页：页面里的PhotoView双指缩放时，ViewPager拦截多点事件可能抛IllegalArgumentException，这里忽略它
 */
public class AlbumViewPager extends ViewPager {

	public AlbumViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
