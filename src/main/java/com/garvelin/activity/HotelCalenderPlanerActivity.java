/*
 * Displays the calendar planner layout; its only wiring is the header's back arrow, which
 * BackListener handles for this activity.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

public class HotelCalenderPlanerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calender_planer_layout);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.calender_header);
		ImageView imgBack = (ImageView) headerLayout.findViewById(R.id.img_back);
		// No other views of the layout get listeners or data here.
		imgBack.setOnClickListener(new BackListener(this));
	}

}
