/*
 * Fills a booking confirmation screen from one bookable room result. initView looks up the
 * screen's widgets once and returns them in a HotelConfirmOrderView holder. setView then writes
 * the room's hotel, score, room number, stay dates, breakfast, remarks, photo, prices and deposit
 * into that holder, so initView must run on the layout first. The photo is fetched through
 * KquRequest, with a placeholder shown in the meantime. Errors in date formatting or in the image
 * request are printed and skipped, so the remaining fields are still filled.
 */
package com.garvelin.help;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.garvelin.main.R;
import com.garvelin.model.CanOrderHouseResultList;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.view.HotelConfirmOrderView;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.KqzImageLoader;
import com.garvelin.volley.RequestType;

import java.util.Calendar;
import java.util.Date;

public class HotelConfirmOrderHelp {
	private Context context;
	public FontFormat fontFormat;
	
	public Double zk;//折扣
	
	public HotelConfirmOrderHelp(Context context) {
		this.context = context;
		
		fontFormat = new FontFormat();
	}
	
	/**
	 * Each id is looked up once; a layout lacking an id leaves that field null, and setView would
	 * then fail on it.
	 */
	public HotelConfirmOrderView initView(View view) {
		HotelConfirmOrderView hotelConfirmOrderView = new HotelConfirmOrderView();
		
		hotelConfirmOrderView.confirm_order_title = (TextView) view.findViewById(R.id.confirm_order_title); // 酒店名称
		hotelConfirmOrderView.confirm_order_avatar = (ImageView) view.findViewById(R.id.confirm_order_avatar);
		hotelConfirmOrderView.confirm_order_grade = (TextView) view.findViewById(R.id.confirm_order_grade);
		hotelConfirmOrderView.confirm_order_data = (TextView) view.findViewById(R.id.confirm_order_data);
		hotelConfirmOrderView.confirm_order_roomNum = (TextView) view.findViewById(R.id.confirm_order_roomNum);
		hotelConfirmOrderView.confirm_order_address = (TextView) view.findViewById(R.id.confirm_order_address);
		hotelConfirmOrderView.confirm_order_remark = (TextView) view.findViewById(R.id.confirm_order_remark);
		hotelConfirmOrderView.order_room_nowPrice = (TextView) view.findViewById(R.id.order_room_nowPrice);
		hotelConfirmOrderView.order_room_oldPrice = (TextView) view.findViewById(R.id.order_room_oldPrice);
		hotelConfirmOrderView.chb_yajin = (CheckBox)view.findViewById(R.id.chb_yajin);
		hotelConfirmOrderView.order_room_totalMoney = (TextView)view.findViewById(R.id.order_room_totalMoney);
		hotelConfirmOrderView.txt_zaocan = (TextView)view.findViewById(R.id.txt_zaocan);
		
		return hotelConfirmOrderView;
		
	}
	
	public void setView(CanOrderHouseResultList canOrderHouseResultList, HotelConfirmOrderView hotelConfirmOrderView) {
		hotelConfirmOrderView.confirm_order_title.setText(
				canOrderHouseResultList.getHotel_name()+" / "+canOrderHouseResultList.getPtdh()+" / "+"快趣住");// 设置酒店间的名称
		hotelConfirmOrderView.confirm_order_grade.setText(canOrderHouseResultList.getHouse_score() + "分"); // 设置评分
		// The leading empty string forces string joining, so a floor of 3 and room 12 read "312"
		// even if both getters return numbers.
		hotelConfirmOrderView.confirm_order_roomNum.setText("" + canOrderHouseResultList.getLouceng() + canOrderHouseResultList.getHouse_no()); // 设置房间号
		hotelConfirmOrderView.confirm_order_address.setText("" + canOrderHouseResultList.getHuayuan_name() + " " + canOrderHouseResultList.getFangxing_name()); // 设置room地址
		
		Date rzrq = DateUtilFormat.dateParseYMD(canOrderHouseResultList.getRzrq());
		Calendar c = Calendar.getInstance();
		c.setTime(rzrq);
		Calendar d = Calendar.getInstance();
		Date tfrq = DateUtilFormat.dateParseYMD(canOrderHouseResultList.getTfrq());
		d.setTime(tfrq);
		StringBuilder datebuilder=new StringBuilder();
		
		// On any formatting exception the builder is emptied, so the date line shows blank text
		// instead of a half-built range.
		try {
			 
			// Reads as check-in, a dash, checkout, a space, then the daysBetween count followed by
			// 晚, e.g. ending in "2晚" for two nights.
			datebuilder.append(DateUtilFormat.dateFormatMoth(c)).append("-").
			append(DateUtilFormat.dateFormatMoth(d))
			.append(" ").append(DateUtilFormat.daysBetween(rzrq, tfrq)).append("晚");
		} catch (Exception e) {
			e.printStackTrace();
			datebuilder.setLength(0);
		}
		hotelConfirmOrderView.confirm_order_data.setText(datebuilder.toString());
		
		// Only "1" means breakfast (green 含早); any other value shows 无早 in black. getZaocan must
		// not be null.
		if (canOrderHouseResultList.getZaocan().equals("1")) {
			hotelConfirmOrderView.txt_zaocan.setText("含早");
			hotelConfirmOrderView.txt_zaocan.setTextColor(context.getResources().getColor(R.color.font_green));
		}else {
			hotelConfirmOrderView.txt_zaocan.setText("无早");
			hotelConfirmOrderView.txt_zaocan.setTextColor(context.getResources().getColor(R.color.font_black));
		}
		hotelConfirmOrderView.confirm_order_remark.setText(" / " + canOrderHouseResultList.getHouse_type() + " / " + canOrderHouseResultList.getChuangxing() + " / " + canOrderHouseResultList.getCan_live_count() + "人 / "
				+ canOrderHouseResultList.getArea_size() + "㎡"); // 设置备注
		
		String url = GarvelinUtil.getImageSize(canOrderHouseResultList.getHouse_logo(), KqzConstant.imageSize_360);// 设置图片大小
		// The placeholder is set and the URL stored as the view's tag before the request is sent,
		// so the view shows the placeholder until the listener receives the image.
		hotelConfirmOrderView.confirm_order_avatar.setImageResource(R.drawable.hotelimg02);
		hotelConfirmOrderView.confirm_order_avatar.setTag(url);
		
		ImageLoader.ImageListener imageListener = KqzImageLoader.getImageListener(context, hotelConfirmOrderView.confirm_order_avatar, R.drawable.hotelimg02,
				R.drawable.hotelimg02, url);
		KquRequest kquRequest = new KquRequest(url);
		kquRequest.setUrl(url);
		kquRequest.setType(RequestType.imageRequest);
		kquRequest.setImageListener(imageListener);
		// A failed request only prints its trace, so the prices and deposit below are still set.
		try {
			kquRequest.httpRequest(RequestType.imageRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Adding 0.5 before the int cast rounds a positive price half up: 199 × 0.85 = 169.15
		// becomes 169, while 169.5 would become 170.
		int yajuan = (int) (canOrderHouseResultList.getAvg_price()* canOrderHouseResultList.getDiscount()+0.5);// 四舍五入后的优惠价

		hotelConfirmOrderView.order_room_nowPrice.setText(new StringBuilder().append(yajuan).toString());
		
		Double dMoney = canOrderHouseResultList.getAvg_price();
		// Unlike the discounted price, the original is truncated: 199.9 shows 199.
		int Money =  dMoney.intValue();//获取原价
		hotelConfirmOrderView.order_room_oldPrice.setText(new StringBuilder().append(Money).toString()); // 设置旧价格
		// setFlags replaces the paint's existing flags with only strike-through rather than adding
		// to them.
		hotelConfirmOrderView.order_room_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 删除线
		
		// The deposit is truncated to a whole number before the ¥ sign is added, so 99.5 shows
		// ¥99.
		String yajinString = new StringBuilder().append(canOrderHouseResultList.getDeposit().intValue()).toString();
			hotelConfirmOrderView.chb_yajin.setText("¥"+yajinString); // 设置押金
	}
}
