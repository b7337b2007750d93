/*
 * Plain holder of the widget references for one room row in the shopping cart. It has no logic,
 * and every field stays null until a caller assigns it.
 */
package com.garvelin.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 购物车房间项的控件集合
 */
public class HotelShoppingOrderView {
	public LinearLayout orderItemdelet, contentLayout;
	public RelativeLayout house_select_layout;
	public ImageView orderAvatar, lockImage, orderOrderButton, orderTs;
	public TextView orderTitletxt, orderGrade, orderCalender, orderPriceOld, orderPriceNow, orderRoom,
			orderRoomaddress, orderRoomremark;
}
