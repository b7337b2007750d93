/*
 * Shows a screen whose cancel and confirm buttons both just close it, and a row that opens
 * HotelCalenderPlanerActivity. A wheel time picker in the layout starts at the current date and
 * time, with a range from now to five hours later.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.timeselect.WheelView;
import com.garvelin.timeselect.TimeDataSource;
import com.garvelin.timeselect.WheelMain;

import java.util.Calendar;

public class AdmitplaneActivity extends BaseActivity {
	private LinearLayout headerLayout;
	private LinearLayout timeSelectLayout;//时间弹出层
	//时间选择
	private WheelMain wheelMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.admit_plane_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		timeSelect();
		headerLayout=(LinearLayout)findViewById(R.id.admit_header);
		TextView cancleButton=(TextView)headerLayout.findViewById(R.id.cancle_button);
		TextView verifyButton=(TextView)headerLayout.findViewById(R.id.verify_button);
		TableRow timeButton=(TableRow)findViewById(R.id.admit_time_button);
		
		cancleButton.setOnClickListener(new ButtonOnclick());
		verifyButton.setOnClickListener(new ButtonOnclick());
		timeButton.setOnClickListener(new ButtonOnclick());
		
	}
	
	class ButtonOnclick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancle_button:
				// Cancel and confirm both only finish the activity; no chosen time is passed back.
				AdmitplaneActivity.this.finish();
				break;
			case R.id.verify_button:
				AdmitplaneActivity.this.finish();
				break;
			case R.id.admit_time_button:
				Intent intent=new Intent(AdmitplaneActivity.this,HotelCalenderPlanerActivity.class);
				AdmitplaneActivity.this.startActivity(intent);
				break;
			default:
				break;
			}
			
		}
		
	}
	
	/**
	 * Reads the current date and time and passes the zero-based month straight to initTime.
	 */
	private void timeSelect() {
		timeSelectLayout = (LinearLayout)findViewById(R.id.time_select_layout);
		Calendar calendar=Calendar.getInstance();
		int year=calendar.get(Calendar.YEAR);
		int month=calendar.get(Calendar.MONTH);//月份是从0开始的
		int day=calendar.get(Calendar.DAY_OF_MONTH);
		int hour=calendar.get(Calendar.HOUR_OF_DAY);
		int min=calendar.get(Calendar.MINUTE);
		TimeDataSource dataSource = new TimeDataSource(this);
		Calendar minDate=Calendar.getInstance();
		Calendar maxDate=Calendar.getInstance();
		// Calendar.add carries into the next day, so at 22:00 the upper bound is 03:00 the
		// following day.
		maxDate.add(Calendar.HOUR_OF_DAY, 5);
		wheelMain = new WheelMain(timeSelectLayout,5,minDate,maxDate);
		// The time data is assigned before initTime runs.
		wheelMain.timeData = dataSource.getTimeData();
		wheelMain.initTime(year, month, day,hour,min);
		WheelView wheelHour=(WheelView)findViewById(R.id.hour);
		WheelView wheelMin=(WheelView)findViewById(R.id.min);
		// Both wheels show three rows; this is set after WheelMain has been built over the same
		// layout.
		wheelHour.setVisibleItems(3);
		wheelMin.setVisibleItems(3);
	}
	
}
