/*
 * Plain holder of the widget references for one room-type group header. It has no logic, and its
 * fields stay null until assigned.
 */
package com.garvelin.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 酒店房型（group）的控件集合
 */
public class HotelInfoGroupView {
	public FrameLayout allFramelayout;
	/** 标题、备注、价格 */
	public TextView titleView, remarkView, salaryNowView;
	/** 箭头 */
	public ImageView clickArrowView;
	public View groupLine;
}
