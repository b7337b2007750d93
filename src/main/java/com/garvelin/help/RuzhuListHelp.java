/*
 * Binds one order to a list row's RuzhuChildHolder: title, guest and contact, stay dates and
 * nights, room, amounts, status images, score and a room picture. Two overloads do the same
 * binding, one for OrderModel and one for HotelOrder. The OrderModel version enlarges the balance
 * digits with a FontFormat span and tints the row background for statuses 920 and 910. The
 * HotelOrder version shows the balance as plain text and leaves the background as it is. Both
 * return at once if the holder or the order is null.
 */
package com.garvelin.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.garvelin.activity.version.RuzhuChildHolder;
import com.garvelin.domain.HotelOrder;
import com.garvelin.domain.OrderModel;
import com.garvelin.main.R;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.TextUtil;

@SuppressLint("NewApi")
public class RuzhuListHelp {
	/**
	 * Occupant status codes compared with getRzrstatus() in both overloads; "5" has no branch of
	 * its own and gets the warning icon like any unknown value.
	 */
	public static String RZR_STAT_FBR = "1";
	public static String RZR_STAT_BR = "2";
	public static String RZR_STAT_BRRZ = "3";
	public static String RZR_STAT_BRYHS = "4";
	public static String RZR_STAT_OTHER = "5";
	public static void setView(Context context, RuzhuChildHolder viewHolder, OrderModel order) {
		if (viewHolder == null || order == null)
			return;
		FontFormat format = new FontFormat();
		order.getPtdh();
		String sqdh = order.getSqdh();

		viewHolder.txt_title.setText(sqdh + "/" + order.getPtmc());
		viewHolder.txt_person.setText(order.getXm() + " " + order.getLxdh() + " " + "(" + order.getRzrs() + ")");
		viewHolder.txt_orderTime.setText(DateUtilFormat.setDateFormat(order.getRzrq()) + "-" + DateUtilFormat.setDateFormat(order.getTfrq()) + " " + order.getRzts() + "晚");
		viewHolder.txt_roomNo.setText(order.getFjhStr() + "房");
		viewHolder.txt_roomAddress.setText(order.getHymc());
		viewHolder.imgType.setVisibility(View.INVISIBLE);
		viewHolder.txt_zonge.setText("¥" + order.getZje());
		int yue = order.getYk();
		// A zero or positive balance is violet and a negative one is green; for example, yk = -50
		// gives green text "¥-50".
		if (yue > 0 || yue == 0) {
			viewHolder.txt_yue.setTextColor(context.getResources().getColor(R.color.font_violet));
		} else {
			viewHolder.txt_yue.setTextColor(context.getResources().getColor(R.color.font_green));
		}

		String amount = "¥" + order.getYk();
		// The span range starts at index 1, so it leaves out the ¥ at index 0; for "¥120" (length
		// 4) it covers "120".
		SpannableString ss = format.fontSize(18, amount, 1, amount.length());
		viewHolder.txt_yue.setText(ss);
		// Status 110 or 120 labels the amount as payable ("应付款"); every other status, null
		// included, labels it as order balance.
		if (TextUtil.equals("110", order.getOrderstatus()) || TextUtil.equals("120", order.getOrderstatus())) {
			viewHolder.txt_money_name.setText("应付款");
		} else {
			viewHolder.txt_money_name.setText("订单余额");
		}
		String orderstatus = order.getOrderstatus();
		if (TextUtils.equals(orderstatus, "920") || TextUtil.equals(orderstatus, "910")) {
			viewHolder.childLayout.setBackgroundResource(R.drawable.dialog_yellow_bg);
		} else {
			viewHolder.childLayout.setBackgroundResource(R.drawable.dialog_bg);
		}

		// If looking up the status image throws, the stack trace is printed and img_roomStatus
		// keeps whatever image it already had.
		try {
			viewHolder.img_roomStatus.setImageResource(OrderDetailHelp.getOrderStatus(orderstatus));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only a clean status of exactly "0" shows the badge; any other value, null included,
		// hides it with GONE so it takes no space.
		if (TextUtils.equals(order.getCleanStatus(), "0")) {
			viewHolder.img_clean_status.setVisibility(View.VISIBLE);
			viewHolder.img_clean_status.setImageResource(R.drawable.con_state_01);
		} else {
			viewHolder.img_clean_status.setVisibility(View.GONE);
		}
		// INVISIBLE hides the hotel-type icon but keeps its space, so the row layout does not
		// shift.
		if (order.getTeshe() == 1) {
			viewHolder.img_hotelType.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.img_hotelType.setVisibility(View.VISIBLE);
		}
		viewHolder.imgType.setVisibility(View.VISIBLE);

		String rzrstatus = order.getRzrstatus();
		// Status "1" removes the icon entirely, "2", "3" and "4" each get their own icon, and
		// anything else, null included, gets order_warning.
		if (TextUtils.equals(rzrstatus, RZR_STAT_FBR)) {
			viewHolder.imgType.setVisibility(View.GONE);
		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BR)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation00);

		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BRRZ)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation03);
		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BRYHS)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation09);
		} else {
			viewHolder.imgType.setImageResource(R.drawable.order_warning);
		}
		viewHolder.txt_score.setText(String.valueOf(order.getScore()) + "分");

		String url = "";
		// The room picture is used first and the room-type picture second, each requested at the
		// 120 size; if both are null or empty, url keeps its initial value and the monkey
		// placeholder resource is passed along.
		if (order.getFangjianpic() != null && order.getFangjianpic().length() > 0) {
			url = GarvelinUtil.getImageSize(order.getFangjianpic(), KqzConstant.imageSize_120);
		} else if (order.getFangxingpic() != null && order.getFangxingpic().length() > 0) {
			url = GarvelinUtil.getImageSize(order.getFangxingpic(), KqzConstant.imageSize_120);
		}
		GarvelinUtil.displayNetImage(context, url, viewHolder.img_hotelBg, R.drawable.monkey120_120);

	}

	/**
	 * Here yk is a double and teshe is a String, and the status does not change childLayout's
	 * background.
	 */
	public static void setView(Context context, RuzhuChildHolder viewHolder, HotelOrder order) {
		if (viewHolder == null || order == null)
			return;
		order.getPtdh();
		String sqdh = order.getSqdh();
		viewHolder.txt_title.setText(sqdh + "/" + order.getPtmc());
		viewHolder.txt_person.setText(order.getXm() + " " + order.getLxdh() + " " + "(" + order.getRzrs() + ")");
		viewHolder.txt_orderTime.setText(DateUtilFormat.setDateFormat(order.getRzrq()) + "-" + DateUtilFormat.setDateFormat(order.getTfrq()) + " " + order.getRzts() + "晚");
		viewHolder.txt_roomNo.setText(order.getFjhStr() + "房");
		viewHolder.txt_roomAddress.setText(order.getHymc());
		viewHolder.imgType.setVisibility(View.INVISIBLE);
		viewHolder.txt_zonge.setText("¥" + order.getZje());
		// Because yk is a double, the text reads like "¥12.5" or "¥0.0"; the same sign rule picks
		// violet or green.
		double yue = order.getYk();
		if (yue > 0 || yue == 0) {
			viewHolder.txt_yue.setTextColor(context.getResources().getColor(R.color.font_violet));
		} else {
			viewHolder.txt_yue.setTextColor(context.getResources().getColor(R.color.font_green));
		}

		String amount = "¥" + order.getYk();
		viewHolder.txt_yue.setText(amount);
		if (TextUtil.equals("110", order.getOrderstatus()) || TextUtil.equals("120", order.getOrderstatus())) {
			viewHolder.txt_money_name.setText("应付款");
		} else {
			viewHolder.txt_money_name.setText("订单余额");
		}
		String orderstatus = order.getOrderstatus();

		try {
			viewHolder.img_roomStatus.setImageResource(OrderDetailHelp.getOrderStatus(orderstatus));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (TextUtils.equals(order.getCleanStatus(), "0")) {
			viewHolder.img_clean_status.setVisibility(View.VISIBLE);
			viewHolder.img_clean_status.setImageResource(R.drawable.con_state_01);
		} else {
			viewHolder.img_clean_status.setVisibility(View.GONE);
		}
		// Calling "1".equals keeps a null teshe from throwing, and null falls to VISIBLE.
		if ("1".equals(order.getTeshe())) {
			viewHolder.img_hotelType.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.img_hotelType.setVisibility(View.VISIBLE);
		}
		viewHolder.imgType.setVisibility(View.VISIBLE);

		String rzrstatus = order.getRzrstatus();
		if (TextUtils.equals(rzrstatus, RZR_STAT_FBR)) {
			viewHolder.imgType.setVisibility(View.GONE);
		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BR)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation00);

		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BRRZ)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation03);
		} else if (TextUtils.equals(rzrstatus, RZR_STAT_BRYHS)) {
			viewHolder.imgType.setImageResource(R.drawable.icon_operation09);
		} else {
			viewHolder.imgType.setImageResource(R.drawable.order_warning);
		}
		viewHolder.txt_score.setText(String.valueOf(order.getScore()) + "分");

		String url = "";
		if (order.getFangjianpic() != null && order.getFangjianpic().length() > 0) {
			url = GarvelinUtil.getImageSize(order.getFangjianpic(), KqzConstant.imageSize_120);
		} else if (order.getFangxingpic() != null && order.getFangxingpic().length() > 0) {
			url = GarvelinUtil.getImageSize(order.getFangxingpic(), KqzConstant.imageSize_120);
		}
		GarvelinUtil.displayNetImage(context, url, viewHolder.img_hotelBg, R.drawable.monkey120_120);

	}
}
