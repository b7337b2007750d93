/*
 * Fills the hour and minute WheelViews found in the given layout. initTime builds an hour range
 * from minDate's whole hour through maxDate and a minute range of 60 / minuteStep cells, then
 * selects the cells for the given time. Each label appends the matching timeData entry, and both
 * entries start empty.
 */
package com.garvelin.timeselect;

import android.view.View;
import android.widget.LinearLayout;

import com.garvelin.datepicker.wheelview.adapter.NumericWheelAdapter;
import com.garvelin.main.R;

import java.util.Calendar;

/**
 * 到店时间选择：小时滚轮只列出minDate到maxDate之间的小时（可跨过0点），
 * 分钟滚轮按minuteStep分钟一格
 */
public class WheelMain {

	/** 时、分滚轮的单位 */
	public String[] timeData = { "", "" };

	private final View view;
	private final int minuteStep;
	private final Calendar minDate;
	private final Calendar maxDate;

	public WheelMain(LinearLayout view, int minuteStep, Calendar minDate, Calendar maxDate) {
		this.view = view;
		this.minuteStep = minuteStep;
		this.minDate = minDate;
		this.maxDate = maxDate;
	}

	/**
	 * 初始化滚轮并选中给定的时间（月份从0开始）
	 */
	public void initTime(int year, int month, int day, int hour, int minute) {
		// 从minDate的整点开始
		Calendar start = (Calendar) minDate.clone();
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		final int startHour = start.get(Calendar.HOUR_OF_DAY);
		// From 22:00 to a maxDate of 02:30 the next day is 4.5 hours, truncated to 4, plus 1 gives
		// 5 cells: 22, 23, 00, 01, 02.
		int hours = (int) ((maxDate.getTimeInMillis() - start.getTimeInMillis()) / 3600000L) + 1;
		Calendar selected = (Calendar) start.clone();
		selected.set(year, month, day, hour, 0);
		WheelView wvHour = (WheelView) view.findViewById(R.id.hour);
		wvHour.setViewAdapter(new NumericWheelAdapter(view.getContext(), 0, hours - 1, null) {
			@Override
			public String getItemText(int index) {
				return String.format("%02d", (startHour + index) % 24) + timeData[0];
			}
		});
		wvHour.setCurrentItem((int) ((selected.getTimeInMillis() - start.getTimeInMillis()) / 3600000L));

		WheelView wvMin = (WheelView) view.findViewById(R.id.min);
		// minuteStep must be positive, or 60 / minuteStep divides by zero.
		wvMin.setViewAdapter(new NumericWheelAdapter(view.getContext(), 0, 60 / minuteStep - 1, null) {
			@Override
			public String getItemText(int index) {
				return String.format("%02d", index * minuteStep) + timeData[1];
			}
		});
		// 取不早于给定分钟的一格
		int minIndex = (minute + minuteStep - 1) / minuteStep;
		// With a step of 15, minute 50 gives index 4, which equals the 4 cells, so the selection
		// rolls to minute 0 of the next hour.
		if (minIndex >= 60 / minuteStep) {
			// 超过本小时最后一格时进到下一小时的0分
			minIndex = 0;
			selected.add(Calendar.HOUR_OF_DAY, 1);
			wvHour.setCurrentItem((int) ((selected.getTimeInMillis() - start.getTimeInMillis()) / 3600000L));
		}
		wvMin.setCurrentItem(minIndex);
	}
}
