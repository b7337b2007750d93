/*
 * Plain holder of the widget references for one nearby-hotel list row, with no logic.
 */
package com.garvelin.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 附近酒店列表项的控件集合
 */
public class HotelSerchNearbyView {
	public ImageView avatarImage;
	public TextView titleText, gradText, roomsText, modelText, locationText, distanceText, salaryText;
}
