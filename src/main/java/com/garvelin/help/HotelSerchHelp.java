/*
 * Supports the hotel search screen. initView looks up the search widgets in the activity and
 * stores them in a HotelSerchActivity.HotelView holder, showing the nearby button. getPriceData
 * and getRatData turn filter choices, kept as maps from label to option number, into request
 * values. These are a two-element low/high price array and a comma-separated star list.
 */
package com.garvelin.help;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.main.R;

import java.util.Map;
import java.util.Set;

/**
 * 查询酒店时的help类
 */
public class HotelSerchHelp {

	private Context context;

	public HotelSerchHelp(Context context) {
		this.context = context;
	}

	public void initView(HotelSerchActivity.HotelView hotelSerchView) {

		// The context must be a FragmentActivity whose content view is already set, because every
		// id is looked up in the activity's own view tree.
		FragmentActivity hotelSerchActivity = (FragmentActivity) context;

		hotelSerchView.fujinText = (TextView) hotelSerchActivity
				.findViewById(R.id.hotel_nearby_button);// 附近
		hotelSerchView.fujinText.setText(R.string.hotel_fujinjiudian);
		hotelSerchView.fujinText.setVisibility(View.VISIBLE);

		hotelSerchView.destLayout = (LinearLayout) hotelSerchActivity
				.findViewById(R.id.dest_layout);
		hotelSerchView.mudidiText = (TextView) hotelSerchActivity.findViewById(R.id.des_text);// 目的地
		hotelSerchView.calenderLayout = (LinearLayout) hotelSerchActivity
				.findViewById(R.id.calender_layout);// 时间
		// The date widgets are looked up inside calenderLayout, so they must be its descendants.
		hotelSerchView.ruzhuCalenderText = (TextView) hotelSerchView.calenderLayout
				.findViewById(R.id.ruzhu_calender_text);// 入住时间
		hotelSerchView.ruzhuCalenderRemark = (TextView) hotelSerchView.calenderLayout
				.findViewById(R.id.ruzhu_calender_remark);// 入住时间的备注
		hotelSerchView.lidianCalenderText = (TextView) hotelSerchView.calenderLayout
				.findViewById(R.id.lidian_calender_text);// 离店时间
		hotelSerchView.lidianCalenderRemark = (TextView) hotelSerchView.calenderLayout
				.findViewById(R.id.lidian_calender_remark);// 离店时间备注
		hotelSerchView.ruzhuLengthText = (TextView) hotelSerchView.calenderLayout
				.findViewById(R.id.ruzhu_length_num);// 入住几晚

		hotelSerchView.ratSalaryLayout = (LinearLayout) hotelSerchActivity.findViewById(R.id.rat_salary_layout);// 星级价格
		hotelSerchView.starText = (TextView) hotelSerchActivity.findViewById(R.id.xingji_jiage_text);// 星级价格文字
		hotelSerchView.starcleaderImage = (ImageView) hotelSerchActivity.findViewById(R.id.xingji_clear_image);// 星级清除图片

		hotelSerchView.keywordsLayout = (LinearLayout) hotelSerchActivity.findViewById(R.id.key_words_layout);// 关键词
		hotelSerchView.keyWordText = (TextView) hotelSerchActivity.findViewById(R.id.keywords_text);// 关键词文字
		hotelSerchView.keywordClearImage = (ImageView) hotelSerchActivity.findViewById(R.id.keyWord_clear_image);// 关键词图片

		hotelSerchView.serchText = (TextView) hotelSerchActivity.findViewById(R.id.hotel_serch_button);// 查询按钮
		hotelSerchView.locationText = (TextView) hotelSerchActivity.findViewById(R.id.location_button);// 搜索当前的位置

		hotelSerchView.shopingLayout = (LinearLayout) hotelSerchActivity.findViewById(R.id.hotel_serch_shoping_layout);// 购物车
		hotelSerchView.gouwucheText = (TextView) hotelSerchActivity.findViewById(R.id.gouwuche_text);// 购物车数量

		hotelSerchView.orderLayout = (LinearLayout) hotelSerchActivity.findViewById(R.id.hotel_orders_layout);// 订单
		hotelSerchView.orderText = (TextView) hotelSerchActivity.findViewById(R.id.dingdan_text);// 订单数量

	}

	/**
	 * 获取价格数据
	 * 
	 * @param priceMap
	 *            保存价格的map
	 * @return 如果没有选择返回null 否则，返回数据
	 * */
	public String[] getPriceData(Map<String, Integer> priceMap) {
		String[] datePrice = null;
		if (priceMap != null && priceMap.size() != 0) {

			// Only the first key is read, so one price choice is expected; with more entries,
			// which one wins depends on the map's iteration order.
			String key = priceMap.keySet().iterator().next();
			int value = priceMap.get(key);
			switch (value) {
			// Options 1 and 6 return fixed pairs regardless of the label. Values outside 1 to 6
			// return null, like an empty or null map.
			case 1:
				datePrice = new String[] { "0", "150" };
				break;
			case 2:
				// Options 2 to 5 take their bounds from the label: "¥150-300" gives {"150",
				// "300"}, and a label without "-" yields a one-element array.
				datePrice = key.replace("¥", "").split("-");
				break;
			case 3:
				datePrice = key.replace("¥", "").split("-");
				break;
			case 4:
				datePrice = key.replace("¥", "").split("-");
				break;
			case 5:
				datePrice = key.replace("¥", "").split("-");
				break;
			case 6:
				datePrice = new String[] { "900", "0" };
				break;
			default:
				datePrice = null;
				break;
			}

		}
		return datePrice;
	}

	/**
	 * 获取酒店星级数据
	 * 
	 * @param ratMap
	 *            星级
	 * @return 返回酒店星级
	 * */
	public String getRatData(Map<String, Integer> ratMap) {
		String date = null;
		// A null or empty map returns null, but a non-empty map whose values all fall outside 1 to
		// 5 returns an empty string.
		if (ratMap != null && ratMap.size() != 0) {
			date = "";
			Set<String> keyString = ratMap.keySet();

			// Codes are joined in the map's iteration order, with a comma before every code but
			// the first. Options 1 and 2 both add "2", so {1, 3, 5} gives "2,3,5".
			for (String key : keyString) {
				int value = ratMap.get(key);
				switch (value) {
				case 1:

					date = date + (date.length() == 0 ? "" : ",") + "2";
					break;

				case 2:
					date = date + (date.length() == 0 ? "" : ",") + "2";
					break;

				case 3:
					date = date + (date.length() == 0 ? "" : ",") + "3";
					break;

				case 4:
					date = date + (date.length() == 0 ? "" : ",") + "4";
					break;

				case 5:
					date = date + (date.length() == 0 ? "" : ",") + "5";
					break;

				}
			}

		}
		return date;
	}
}
