/*
 * Shows the check-in and check-out dates passed in as strings and lets the user pick new ones on a
 * CalendarView. The view reports each pick through CalenderDateImp.getCalender, with tag 1 for
 * check-in and 2 for check-out. Picks are kept in the two Calendar fields. The caller gets result
 * code 101 with both Calendar extras once a check-in and then a check-out have been picked.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.custom.CalendarView;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.DateUtilFormat;

import java.util.Calendar;

public class HotelCalenderActivity extends BaseActivity {
	
	//入住时间textview
	private TextView ruzhuCalenderText;
	//离店时间textview
	private TextView lidianCalenderText;
	
	//入住时间
	private Calendar ruzhuCalender;
	//离店时间
	private Calendar lidianCalender;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calender_layout);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		// Either extra may be absent, and string concatenation then shows the text null after the
		// label.
		String ruzhuDate=getIntent().getStringExtra("ruzhuDate");
		String lidianDate=getIntent().getStringExtra("lidianDate");
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.calender_header);
		ImageView imgBack = (ImageView) headerLayout.findViewById(R.id.img_back);
		TextView headerTitle = (TextView) headerLayout.findViewById(R.id.header_title);
		headerTitle.setText(R.string.calender_header_title);
		imgBack.setOnClickListener(new BackListener(this));
		
		CalendarView calenderView = (CalendarView) findViewById(R.id.calender_view);
		CalenderDateImp calenderDate = new CalenderDateImp();
		calenderView.setCalenderDate(calenderDate);
		
		ruzhuCalenderText = (TextView) findViewById(R.id.ruzhu_calender);
		lidianCalenderText = (TextView) findViewById(R.id.lidian_calender);
		
		ruzhuCalenderText.setText("入住："+ruzhuDate);
		lidianCalenderText.setText("离店： "+lidianDate);
		
	}
	
	/**
	 * 获取年、月的实现类
	 *
	 */
	public class CalenderDateImp implements CalendarView.CalenderDate {

		@Override
		public void getCalender(int tag, Calendar date) {
			// Any tag other than 1 or 2 is ignored.
			switch(tag){
			case 1: //获取入住时间
				try {
					// Formatting runs before the field is stored, so if it throws, the previous
					// picks stay as they were.
					ruzhuCalenderText.setText("入住："+DateUtilFormat.dateFormatYMD(date));
					ruzhuCalender = date;
					// 重选入住后离店要再选：之前返回的日期作废
					lidianCalender = null;
					setResult(RESULT_CANCELED);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
				
			case 2: //获取离店时间
				try {
					lidianCalenderText.setText("离店："+DateUtilFormat.dateFormatYMD(date));
					lidianCalender = date;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The result is set only on a check-out pick once a check-in exists. Picking
				// check-in afterwards withdraws it, and setResult does not close the screen.
				if(ruzhuCalender != null && lidianCalender != null){
					Intent intent = new Intent();
					// Calendar is Serializable, so the picks travel as Serializable extras and the
					// caller reads them back with a cast.
					intent.putExtra("ruzhuDate", ruzhuCalender);
					intent.putExtra("lidianDate", lidianCalender);
					setResult(101, intent);
				}
				break;
			}
			
			
		}
	}
	
	

}
