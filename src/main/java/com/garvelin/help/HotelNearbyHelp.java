/*
 * Binds one row of the nearby-hotel list. initView collects the row's widgets into a
 * HotelSerchNearbyView holder. setView fills it with name, score, bookable rooms, star level,
 * area, distance, discounted lowest price and logo. The context must be a HotelSrchNearbyActivity,
 * since setView casts it to read its flag.
 */
package com.garvelin.help;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.HotelSrchNearbyActivity;
import com.garvelin.domain.HotelNearby;
import com.garvelin.main.R;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.garvelin.view.HotelSerchNearbyView;

public class HotelNearbyHelp {
	private Context context;
	private FontFormat fontFormat;

	public HotelNearbyHelp(Context context) {
		this.context = context;
		this.fontFormat = new FontFormat();
	}

	public HotelSerchNearbyView initView(View view) {
		HotelSerchNearbyView nearbyView = new HotelSerchNearbyView();
		nearbyView.avatarImage = (ImageView) view.findViewById(R.id.hotel_nearby_avatar);// 头像
		nearbyView.titleText = (TextView) view.findViewById(R.id.hotel_nearby_title);
		nearbyView.gradText = (TextView) view.findViewById(R.id.hotel_nearby_grad);
		nearbyView.roomsText = (TextView) view.findViewById(R.id.hotel_nearby_romms);
		nearbyView.modelText = (TextView) view.findViewById(R.id.hotel_nearby_model);
		nearbyView.locationText = (TextView) view.findViewById(R.id.hotel_nearby_location);
		nearbyView.distanceText = (TextView) view.findViewById(R.id.hotel_nearby_distance);
		nearbyView.salaryText = (TextView) view.findViewById(R.id.hotel_nearby_salary);

		return nearbyView;
	}

	public void setView(HotelNearby hotelNearby, HotelSerchNearbyView nearbyView) {
		nearbyView.titleText.setText(hotelNearby.getHotel_name());// 标题
		nearbyView.gradText.setText(hotelNearby.getHotel_score() + "分"); // 评分
		nearbyView.roomsText.setText("可订房" + hotelNearby.getHouse_count() + "间");// 可订房
		nearbyView.modelText.setText(hotelNearby.getHotel_star() + "星级");
		nearbyView.locationText.setText(hotelNearby.getArea());// 设置区域

		int distane = hotelNearby.getDistance();

		String disText = null;
		// Distances above 1000 metres show as kilometres to one decimal, e.g. 2500 becomes 2.5公里;
		// exactly 1000 stays "1000米".
		if (distane > 1000) {
			double dity = MathExtend.divide(distane, 1000.0, 1);
			disText = dity + "公里";
		} else {
			disText = distane + "米";
		}
		// Flag 1 labels the distance from the user (距您); any other value labels it from the city
		// centre.
		nearbyView.distanceText.setText((((HotelSrchNearbyActivity) context).flag == 1 ? "距您 "
				: "距离市中心")
				+ disText);// 设置距离

		String salaryFormat = context.getResources().getString(R.string.lowset_price);
		// A discount of 0 counts as 1, so the full lowest price shows: lowest 300 with discount 0
		// gives 300, and with discount 0.9 gives 270.
		double discount=(hotelNearby.getDiscount().doubleValue()==0?1:hotelNearby.getDiscount().doubleValue());
		String salary = String.format(salaryFormat, (int)(discount*hotelNearby.getLowest_price()+0.5) + "");

		// Span ranges are found in the formatted string: the number between ¥ and 起, then 起 to the
		// end. The lowset_price string must therefore contain both characters.
		SpannableString spnnablesalrystr = fontFormat.fontSizeColor(20, salary, salary.indexOf("¥") + 1, 
				salary.indexOf("起"), context.getResources().getColor(R.color.font_gray87), salary.indexOf("起"),
				salary.length());
		nearbyView.salaryText.setText(spnnablesalrystr);// 设置优惠的最低价格

		String url = GarvelinUtil.getImageSize(hotelNearby.getHotel_logo(), KqzConstant.imageSize_120);// 设置图片大小
		GarvelinUtil.displayNetImage(context, url, nearbyView.avatarImage, R.drawable.monkey120_120);
	}

}
