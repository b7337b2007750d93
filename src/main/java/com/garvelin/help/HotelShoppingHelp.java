/*
 * Binds one hotel room record onto the child views of an order row. initView looks up the row's
 * widgets once and stores them in a HotelShoppingOrderView holder. setView then fills that holder
 * from a HotelHouse: the image, the stay dates with a night count, the names, the breakfast tag,
 * the room details, the prices, the feature icon, and either a lock or a selectable order button.
 * setView relies on a holder built by initView from a layout containing these ids.
 */
package com.garvelin.help;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.domain.HotelHouse;
import com.garvelin.main.R;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.garvelin.view.HotelShoppingOrderView;

import java.text.ParseException;

/**
 * Keeps the Context for image loading and colour lookup, and one FontFormat that every setView
 * call reuses to build spans.
 */
public class HotelShoppingHelp {
	
	private Context context;
	private FontFormat fontFormat;

	public HotelShoppingHelp(Context context){
		this.context = context;
		fontFormat = new FontFormat();
	}
	
	/**
	 * Fills each holder field from v by id; an id absent from v's layout leaves that field null.
	 */
	public HotelShoppingOrderView initView(View v){
		
		HotelShoppingOrderView hotelShoppingOrderView = new HotelShoppingOrderView();
		//订单
		hotelShoppingOrderView.orderItemdelet = (LinearLayout)v.findViewById(R.id.order_item_delet);
		hotelShoppingOrderView.orderTitletxt = (TextView)v.findViewById(R.id.order_title_txt);
		
		hotelShoppingOrderView.orderAvatar = (ImageView)v.findViewById(R.id.order_avatar);
		hotelShoppingOrderView.orderGrade = (TextView)v.findViewById(R.id.order_grade);
		
		hotelShoppingOrderView.lockImage = (ImageView)v.findViewById(R.id.image_locked);
		
		hotelShoppingOrderView.orderOrderButton = (ImageView)v.findViewById(R.id.order_orderButton);
		
		hotelShoppingOrderView.orderTs = (ImageView)v.findViewById(R.id.order_ts);
		hotelShoppingOrderView.orderCalender = (TextView)v.findViewById(R.id.order_calender);
		
		hotelShoppingOrderView.orderPriceOld = (TextView)v.findViewById(R.id.order_priceOld);
		hotelShoppingOrderView.orderPriceNow = (TextView)v.findViewById(R.id.order_priceNow);
		
		hotelShoppingOrderView.orderRoom = (TextView)v.findViewById(R.id.order_room_zaocan);
		hotelShoppingOrderView.orderRoomaddress = (TextView)v.findViewById(R.id.order_room_address);
		hotelShoppingOrderView.orderRoomremark = (TextView)v.findViewById(R.id.order_room_remark);
		hotelShoppingOrderView.contentLayout = (LinearLayout)v.findViewById(R.id.house_content_layout);
		hotelShoppingOrderView.house_select_layout = (RelativeLayout)v.findViewById(R.id.house_select_layout);
		return hotelShoppingOrderView;
	}
	
	/**
	 * Views are written in sequence, so a ParseException from the date step leaves the avatar
	 * already requested but the later fields untouched.
	 */
	public void setView(HotelHouse hotelHouse ,HotelShoppingOrderView hotelShoppingOrderView) throws ParseException{
		
		//订单
		String url = GarvelinUtil.getImageSize(hotelHouse.getHouse_logo(), KqzConstant.imageSize_120);
		GarvelinUtil.displayNetImage(context, url, hotelShoppingOrderView.orderAvatar, R.drawable.monkey120_120);
		// The display range and the night count come from the same two start and end times; the
		// count is already a String and gets the night suffix appended.
		String calender = DateUtilFormat.setDateFormat(hotelHouse.getLiveStartTime()) + "-" + DateUtilFormat.setDateFormat(hotelHouse.getLiveEndTime());
		String day = DateUtilFormat.daysBetween(DateUtilFormat.dateParseYMD(hotelHouse.getLiveStartTime()), DateUtilFormat.dateParseYMD(hotelHouse.getLiveEndTime()));
		hotelShoppingOrderView.orderCalender.setText(calender + "  " + day + "晚");
		hotelShoppingOrderView.orderTitletxt.setText(hotelHouse.getHotel_name());
		hotelShoppingOrderView.orderGrade.setText(hotelHouse.getHouse_score()+"分");		//评分
		//房间号   房名称
		try {
			// The room label is built inside this try so that a failure here is only printed and
			// the remaining fields still bind.
			StringBuffer sf = new StringBuffer();
			sf.append(hotelHouse.getFjhStr());
			sf.append("房 ");
			sf.append(hotelHouse.getHymc());
			sf.append(" ");
			sf.append(hotelHouse.getFangxing_name());
			// Because the room number is appended first, its indexOf is 0, so the size-16 span
			// covers just the number; for "1203房 ..." that is indices 0 to 4.
			SpannableString sb =fontFormat.fontSize( 16, sf.toString(), 0, sf.toString().indexOf(hotelHouse.getFjhStr()) + hotelHouse.getFjhStr().length());
			hotelShoppingOrderView.orderRoomaddress.setText(sb); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For a breakfast code other than "0" or "1", the text is empty and the colour is left as
		// it was.
		String zaocan = "";//早餐备注
		if ("0".equals(hotelHouse.getZaocan())) {//0无早１含早   是否含早  0=无  1=有代表有早餐
			zaocan = "无早/";
			hotelShoppingOrderView.orderRoom.setTextColor(context.getResources().getColor(R.color.subway_text));
		} else if("1".equals(hotelHouse.getZaocan())){
			zaocan = "含早/";
			hotelShoppingOrderView.orderRoom.setTextColor(context.getResources().getColor(R.color.green_light)); 
		}
		hotelShoppingOrderView.orderRoom.setText(zaocan);
		
		StringBuffer tempSuf = new StringBuffer();
		tempSuf.append(hotelHouse.getHouse_type()+"/");
		tempSuf.append(hotelHouse.getChuangxing()+"/");
		tempSuf.append(hotelHouse.getAllow_live_count()+"人/");
		tempSuf.append(hotelHouse.getArea_size()+"㎡");
		hotelShoppingOrderView.orderRoomremark.setText(tempSuf);
		
		// The discounted price is the average price times the discount, rounded with scale 0, and
		// is written back onto hotelHouse; for example 300 × "0.85" gives 255.
		hotelHouse.setZkPrice(MathExtend.round(MathExtend.multiply(hotelHouse.getAvg_price()+"", hotelHouse.getDiscount()) , 0));
		
		String zkPrise = "¥"+hotelHouse.getZkPrice();
		// The span starts at 1 to skip the "¥", so only the digits get size 18; "¥255" spans
		// indices 1 to 4.
		SpannableString spannableNow = fontFormat.fontSize(18, zkPrise, 1, zkPrise.length());
		hotelShoppingOrderView.orderPriceNow.setText(spannableNow); 

		String avgPrise = "¥"+hotelHouse.getAvg_price();
		// The strike-through likewise covers only the digits of the original price.
		SpannableString spannableOld = fontFormat.lineThrough(R.color.subway_text, avgPrise, 1, avgPrise.length());
		hotelShoppingOrderView.orderPriceOld.setText(spannableOld); 
		
		// Any teshe value other than "0" shows the feature icon.
		if (hotelHouse.getTeshe().equals("0")) {
			hotelShoppingOrderView.orderTs.setVisibility(View.GONE);
		}else {
			hotelShoppingOrderView.orderTs.setVisibility(View.VISIBLE);
		}

		// Only status "canOrder" shows the order button, whose selected state mirrors isSelect;
		// every other status hides the button and shows the lock.
		if (hotelHouse.getStatus().equals("canOrder")) {
			hotelShoppingOrderView.lockImage.setVisibility(View.GONE);
			hotelShoppingOrderView.orderOrderButton.setVisibility(View.VISIBLE);
			hotelShoppingOrderView.orderOrderButton.setSelected(hotelHouse.isSelect());
		} else {
			hotelShoppingOrderView.orderOrderButton.setVisibility(View.GONE);
			hotelShoppingOrderView.lockImage.setVisibility(View.VISIBLE);
		}
	
	}
}
