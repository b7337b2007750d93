/*
 * Plain holder of the widget references for one room row on the order-confirmation screen. It has
 * no logic, and every field stays null until a caller assigns it.
 */
package com.garvelin.view;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 确认订单房间项的控件集合，由HotelConfirmOrderHelp.initView填充
 */
public class HotelConfirmOrderView {
	public TextView confirm_order_title, confirm_order_grade, confirm_order_data, confirm_order_roomNum,
			confirm_order_address, confirm_order_remark, order_room_nowPrice, order_room_oldPrice,
			order_room_totalMoney, txt_zaocan;
	public ImageView confirm_order_avatar;
	/** 押金 */
	public CheckBox chb_yajin;
}
