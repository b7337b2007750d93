/*
 * Fills the rows of an expandable room list, where each group is a room type and each child is one
 * room of that type. initGroupView and initChildView collect a row's widgets into holder objects,
 * and setGroupView and setChildView write data into them, so each init call must come before
 * binding on the same layout. The helper keeps two pieces of shared state. One is a map from
 * facility codes to icon drawables, built once in the constructor. The other is the breakfast
 * label's default text colour, captured from the first child layout so that later bindings can
 * restore it. Group prices use the zk factor passed in, while child prices use the hotel's
 * discount.
 */
package com.garvelin.help;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.domain.HotelHousType;
import com.garvelin.domain.HotelHouse;
import com.garvelin.domain.HotelNearby;
import com.garvelin.domain.HotelPicture;
import com.garvelin.main.R;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.garvelin.view.HotelInfoChildView;
import com.garvelin.view.HotelInfoGroupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HotelInforHelp {

	private Context context;
	private FontFormat fontFormat;
	/**
	 * Maps each facility code to a drawable id; setFnssImg uses it for every child row.
	 */
	private HashMap<String, Integer> drawable;
	/**
	 * Null until the first initChildView call; setChildView skips restoring the colour while it is
	 * null.
	 */
	private ColorStateList breakfastDefaultColor;

	public HotelInforHelp(Context context) {
		this.context = context;
		this.fontFormat = new FontFormat();
		addFnssDrawable();

	}

	/**
	 * 加载图片数据
	 * */
	private void addFnssDrawable() {
		// Keys are the two-digit strings "01" to "12"; e.g. code "03" shows i_h_state_08. Any
		// other code gets no icon.
		drawable = new HashMap<String, Integer>();
		drawable.put("01", R.drawable.i_h_state_05);
		drawable.put("02", R.drawable.i_h_state_07);
		drawable.put("03", R.drawable.i_h_state_08);
		drawable.put("04", R.drawable.i_h_state_24);
		drawable.put("05", R.drawable.i_h_state_25);
		drawable.put("06", R.drawable.i_h_state_26);
		drawable.put("07", R.drawable.i_h_state_27);
		drawable.put("08", R.drawable.i_h_state_28);
		drawable.put("09", R.drawable.i_h_state_09);
		drawable.put("10", R.drawable.i_h_state_29);
		drawable.put("11", R.drawable.i_h_state_19);
		drawable.put("12", R.drawable.i_h_state_31);
		
	}

	/**
	 * 初始化groupView数据
	 * */
	public HotelInfoGroupView initGroupView(View layout) {
		HotelInfoGroupView hotelInfoGroupView = new HotelInfoGroupView();
		hotelInfoGroupView.allFramelayout = (FrameLayout) layout.findViewById(R.id.all_framelayout);
		hotelInfoGroupView.titleView = (TextView) layout.findViewById(R.id.g_title); // 标题
		hotelInfoGroupView.remarkView = (TextView) layout.findViewById(R.id.g_remark); // 备注
		hotelInfoGroupView.salaryNowView = (TextView) layout.findViewById(R.id.g_salary_now); // 价格
		hotelInfoGroupView.clickArrowView = (ImageView) layout.findViewById(R.id.g_click_arrow_image); // 箭头
		hotelInfoGroupView.groupLine = layout.findViewById(R.id.goup_line);

		return hotelInfoGroupView;
	}

	/**
	 * 初始化childView数据
	 * */
	public HotelInfoChildView initChildView(View layout) {
		HotelInfoChildView hotelInfoChildView = new HotelInfoChildView();
		hotelInfoChildView.childMainLayout = (LinearLayout) layout.findViewById(R.id.chid_main_layout);// 整个大的布局
		hotelInfoChildView.avatarImage = (ImageView) layout.findViewById(R.id.c_avatar_image);// 头像
		hotelInfoChildView.grade = (TextView) layout.findViewById(R.id.c_grade);// 评分
		hotelInfoChildView.roomNum = (TextView) layout.findViewById(R.id.c_roomNum);// 门牌号
		hotelInfoChildView.roomAddress = (TextView) layout.findViewById(R.id.c_roomAddress);// 地址
		hotelInfoChildView.breakfast = (TextView) layout.findViewById(R.id.c_breakfast);// 早餐
		// Captured only once, from the first child layout seen, before setChildView has recoloured
		// any breakfast label; every row later restores to this colour.
		if (breakfastDefaultColor == null) {
			breakfastDefaultColor = hotelInfoChildView.breakfast.getTextColors();
		}
		hotelInfoChildView.remark = (TextView) layout.findViewById(R.id.c_remark);// 房间备注
		hotelInfoChildView.cSalary = (TextView) layout.findViewById(R.id.c_salary);// 寝室优惠价格
		hotelInfoChildView.gsalaryold = (TextView) layout.findViewById(R.id.g_salary_old);// 旧价格
		hotelInfoChildView.cSelectImage = (ImageView) layout.findViewById(R.id.c_select_image);// 选中
		hotelInfoChildView.layoutImageSelect = (LinearLayout) layout.findViewById(R.id.layout_image_select);
		hotelInfoChildView.avatartLayout=(FrameLayout)layout.findViewById(R.id.avatar_frame_layout);
		hotelInfoChildView.layoutContent=(LinearLayout)layout.findViewById(R.id.content_layout);
		hotelInfoChildView.teshe=(ImageView)layout.findViewById(R.id.iv_teshe);
		hotelInfoChildView.llimg=(LinearLayout)layout.findViewById(R.id.ll_img);
		return hotelInfoChildView;
	}

	/**
	 * 给groupview加载数据
	 * */
	public void setGroupView(HotelInfoGroupView hotelInfoGroupView, HotelHousType father, List<HotelHouse> childList,
			Double zk) {
		// A null house list counts as zero rooms in the title.
		int roomNum = father.getHouse() == null ? 0 : father.getHouse().size();
		SpannableStringBuilder fatherTitle = fontFormat.fontSizeColor(
				context.getResources().getColor(R.color.green_grive), 18, father.getFangxing_name() + " ", "间",
				roomNum + "");
		hotelInfoGroupView.titleView.setText(fatherTitle);// 标题

		String fatherRemark = father.getJingguan() + " / " + father.getChuangxing() + " / " + father.getZaocan()
				+ "早餐";// 房间特色
		hotelInfoGroupView.remarkView.setText(fatherRemark);// 备注
		// Collects every room's average price; Collections.min throws on an empty list, so
		// childList must hold at least one room.
		List<Double> listdouble = new ArrayList<Double>();
		for (HotelHouse hotelHouse : childList) {
			listdouble.add(hotelHouse.getAvg_price());
		}
		Double minPrice = Collections.min(listdouble);
		// The cheapest price times zk is rounded half up by adding 0.5 before the int cast: a
		// product of 230.4 shows ¥230, and 230.5 shows ¥231.
		Double salaryPriceNow = MathExtend.multiply(minPrice, zk);
		hotelInfoGroupView.salaryNowView.setText("¥" + (int) (salaryPriceNow + 0.5));// 最低优惠价
	}

	/**
	 * 给childview记载数据
	 * */
	public void setChildView(HotelInfoChildView hotelInfoChildView, HotelHouse childHouse, HotelNearby hotelNearby,
			HotelHousType father) {
		// Images are tried in this order: the room's own logo, then its first picture, then the
		// room type's picture flagged cover == 1. With none of these, the placeholder stays.
		if (childHouse.getHouse_logo() != null && childHouse.getHouse_logo().length() > 0) {
			String url = GarvelinUtil.getImageSize(childHouse.getHouse_logo(), KqzConstant.imageSize_120);
			GarvelinUtil.displayNetImage(this.context, url, hotelInfoChildView.avatarImage,
					R.drawable.monkey120_120);
		} else if (childHouse.getHouse_pic() != null && childHouse.getHouse_pic().size() > 0) {
			String url = GarvelinUtil.getImageSize(childHouse.getHouse_pic().get(0).getPic_path(),
					KqzConstant.imageSize_120);
			GarvelinUtil.displayNetImage(this.context, url, hotelInfoChildView.avatarImage,
					R.drawable.monkey120_120);
		} else {
			// 使用房型的封面图片
			hotelInfoChildView.avatarImage.setImageResource(R.drawable.monkey120_120);
			// The placeholder is set before searching so a reused row never keeps the previous
			// room's photo. The loop stops at the first cover picture and needs a non-null picture
			// list.
			for (HotelPicture hotelPicture : father.getHouse_type_pic()) {
				if (hotelPicture.getCover() == 1) {
					String url = GarvelinUtil
							.getImageSize(hotelPicture.getPic_path(), KqzConstant.imageSize_120);
					GarvelinUtil.displayNetImage(this.context, url, hotelInfoChildView.avatarImage,
							R.drawable.monkey120_120);

					break;
				} else {
					hotelInfoChildView.avatarImage.setImageResource(R.drawable.monkey120_120);
				}
			}
		}

		/**
		 * 特社
		 * */
		if (childHouse.getTeshe().equals("1")) {
			// Only "1" shows the badge; every other value hides it, which also clears a badge left
			// on a reused row. getTeshe must not be null.
			hotelInfoChildView.teshe.setVisibility(View.VISIBLE);
		} else {
			hotelInfoChildView.teshe.setVisibility(View.GONE);
		}

		hotelInfoChildView.grade.setText(childHouse.getHouse_score() + "分");// 评分
		hotelInfoChildView.roomNum.setText(childHouse.getLouceng() + childHouse.getHouse_no());
		String huayuanName = childHouse.getHuayuan_name();
		hotelInfoChildView.roomAddress.setText(huayuanName);// 设置地址

		// Only "0" and "1" change the label; any other value leaves the text and colour from the
		// row's previous binding. "1" uses a fixed green.
		if (childHouse.getZaocan().equals("0")) {
			if (breakfastDefaultColor != null) {
				hotelInfoChildView.breakfast.setTextColor(breakfastDefaultColor);
			}
			hotelInfoChildView.breakfast.setText("无早 / ");
		} else if (childHouse.getZaocan().equals("1")) {
			hotelInfoChildView.breakfast.setTextColor(Color.parseColor("#4fa690"));
			hotelInfoChildView.breakfast.setText("含早 / ");
		}
		// Both the row background and the select image follow the room's isSelect flag.
		hotelInfoChildView.childMainLayout.setSelected(childHouse.isSelect());

		String remark = childHouse.getHouse_type() + " / " + childHouse.getChuangxing() + " / "
				+ childHouse.getArea_size() + "㎡";
		hotelInfoChildView.remark.setText(remark);
		// Unlike setGroupView, which uses zk, the room price is multiplied by the hotel's discount
		// and rounded half up, while the original price below is truncated: 199 × 0.85 = 169.15
		// shows ￥169 beside ￥199.
		Double salary = MathExtend.multiply(childHouse.getAvg_price(), hotelNearby.getDiscount());
		hotelInfoChildView.cSalary.setText("￥" + (int) (salary.doubleValue() + 0.5));// 优惠价
		hotelInfoChildView.gsalaryold.setText("￥" + childHouse.getAvg_price().intValue());// 原价
		hotelInfoChildView.gsalaryold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 删除线

		String fnss = childHouse.getHouse_generic_facility();
		Log.i("Tag", "fnss"+fnss);
		setFnssImg(fnss, hotelInfoChildView.llimg);

		hotelInfoChildView.cSelectImage.setSelected(childHouse.isSelect());

		// A room already in the cart shows the cart icon and its image is disabled. Otherwise the
		// select drawable is restored and re-enabled, which a reused row needs after it has shown
		// a cart room.
		if (childHouse.getIsExistsShopCartFlag()) {
			hotelInfoChildView.cSelectImage.setImageResource(R.drawable.icon_shoppingcar);
			hotelInfoChildView.cSelectImage.setEnabled(false);
		} else {
			hotelInfoChildView.cSelectImage.setImageResource(R.drawable.hotel_infor_room_select);
			hotelInfoChildView.cSelectImage.setEnabled(true);
		}

	}

	/**
	 * Splits a comma-separated list of facility codes and adds one icon per code found in the
	 * drawable map. Unknown codes are skipped. Matching is exact, so "1" or " 02" with a space
	 * does not match "01" or "02". Old icons are always cleared; a null or empty list adds
	 * none.
	 */
	private void setFnssImg(String fnss, LinearLayout ll) {
		// Clearing first keeps icons from the row's previous binding from piling up.
		ll.removeAllViews();
		if (!TextUtils.isEmpty(fnss)) {
			// Split on commas with no trimming: "01,09,99" adds icons for 01 and 09 and skips 99;
			// an empty piece from ",," matches nothing.
			String[] mobileArry = fnss.split(",");
			for (int i = 0; i < mobileArry.length; i++) {
				String fnssstr = mobileArry[i];
				if (drawable.containsKey(fnssstr)) {
					ImageView iv=new ImageView(context);
					iv.setImageResource(drawable.get(fnssstr));		
					ll.addView(iv);
				}
			}
		}
	}
}
