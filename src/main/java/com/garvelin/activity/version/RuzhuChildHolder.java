/*
 * Holds references to the views of one child row, looked up once from an inflated row view. This
 * lets a list adapter fill recycled rows without repeating findViewById; the fields are public so
 * the adapter sets them directly.
 */
package com.garvelin.activity.version;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.main.R;

public class RuzhuChildHolder {
	public LinearLayout childLayout;
	public TextView txt_title, txt_score, txt_person, txt_orderTime,
			txt_orderType, txt_roomNo, txt_roomAddress, txt_zonge, txt_yue,
			txt_money_name;
	public ImageView imgType, img_hotelBg, img_hotelType, img_roomStatus,
			img_clean_status;

	/**
	 * convertView must be inflated from a layout containing these ids; findViewById returns null
	 * for any id it does not find, and using that field later would throw.
	 */
	public RuzhuChildHolder(View convertView) {
		this.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
		this.txt_score = (TextView) convertView.findViewById(R.id.txt_score);
		this.txt_person = (TextView) convertView.findViewById(R.id.txt_person);
		this.txt_orderTime = (TextView) convertView
				.findViewById(R.id.txt_orderTime);
		this.txt_orderType = (TextView) convertView
				.findViewById(R.id.txt_orderType);
		this.txt_roomNo = (TextView) convertView.findViewById(R.id.txt_roomNo);
		this.txt_roomAddress = (TextView) convertView
				.findViewById(R.id.txt_roomAddress);
		this.txt_zonge = (TextView) convertView.findViewById(R.id.txt_zonge);
		this.txt_yue = (TextView) convertView.findViewById(R.id.txt_yue);
		this.txt_money_name = (TextView) convertView
				.findViewById(R.id.txt_money_name);
		// childLayout is the inner layout_hfItem container, not the row root passed in.
		this.childLayout = (LinearLayout) convertView
				.findViewById(R.id.layout_hfItem);

		this.imgType = (ImageView) convertView.findViewById(R.id.imgType);
		this.img_hotelBg = (ImageView) convertView
				.findViewById(R.id.img_hotelBg);
		this.img_hotelType = (ImageView) convertView
				.findViewById(R.id.img_hotelType);
		this.img_roomStatus = (ImageView) convertView
				.findViewById(R.id.img_roomStatus);

		// This field is looked up through the txt_clean_state id and cast to ImageView, so the
		// element with that id in the row layout has to be an ImageView or the cast throws
		// ClassCastException.
		this.img_clean_status = (ImageView) convertView
				.findViewById(R.id.txt_clean_state);
	}
}
