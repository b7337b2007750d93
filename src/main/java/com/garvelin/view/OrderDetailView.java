/*
 * Gathers the widget references of the order-detail screen in one object, grouped as stay details,
 * guest list, price breakdown, consumption list and bottom action buttons. Only the nested
 * guest-dialog holder is created here. Every other field is null until some caller fills it, so
 * code that reads them must run after that.
 */
package com.garvelin.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.custom.CustomExpandableListView;
import com.garvelin.custom.CustomListView;

/**
 * 订单详情界面的控件集合，由OrderDetailHelp和OrderDetailActivity填充
 */
public class OrderDetailView {
	// 住宿信息
	public TextView titleText, houseNum, dongText, dateText, zaocanText, infoHotel, timeText;
	public ImageView avatarImage, teseImage, cleanImage, orderSatusImage, roomStatus;
	// 入住人列表
	public CustomListView listView;
	public LinearLayout addRuzhurenLayout;
	// 房价
	public LinearLayout fangjiaLayout, xuanpeiLayout, yajinLayout, consumptionLayout, expandListViewLayout;
	public RelativeLayout consumptionTitleLayout;
	public TextView discountPrice, yuanPrice, xuanPeiText, yajinText, totalPriceText, payedMoneyText, yfkText,
			ykNameText;
	public ImageView fangjia_imageView;
	// 消费项目列表
	public CustomExpandableListView expandListView;
	// 底部按钮：支付、核实身份、入住、蓝牙钥匙、退房
	public LinearLayout ll_zhifu, ll_shenfen, ll_ruzhu, payButtonLayout, blueKeyLayout, refundButtonLayout;
	public TextView txt_zhifu, txt_shengfen_hs, txt_ruzhu;
	/** 添加/修改入住人对话框 */
	public RzrView rzrView = new RzrView();

	/**
	 * Holds the widgets of the add or edit guest dialog. Being static, it needs no enclosing
	 * instance, and each OrderDetailView starts with one ready instance in rzrView.
	 */
	public static class RzrView {
		public TextView txt_dTitle, txt_dCancel, txt_dConfirm;
		public EditText edt_name, edt_phone;
	}
}
