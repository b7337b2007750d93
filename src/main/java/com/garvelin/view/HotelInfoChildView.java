/*
 * Plain holder of the widget references for one room entry in an expandable hotel listing. It has
 * no logic, and every field stays null until a caller assigns it.
 */
package com.garvelin.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 酒店房间（child）的控件集合
 */
public class HotelInfoChildView {
	public LinearLayout childMainLayout, layoutImageSelect, layoutContent, llimg;
	public FrameLayout avatartLayout;
	/** 头像、选中、特色 */
	public ImageView avatarImage, cSelectImage, teshe;
	/** 评分、门牌号、地址、早餐、备注、优惠价、旧价格 */
	public TextView grade, roomNum, roomAddress, breakfast, remark, cSalary, gsalaryold;
}
