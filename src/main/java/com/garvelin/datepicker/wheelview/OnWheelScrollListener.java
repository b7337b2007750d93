/*
 * Callback pair for the start and end of a wheel scroll.
 */
package com.garvelin.datepicker.wheelview;

/**
 * 滚轮滚动开始、结束的监听
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
