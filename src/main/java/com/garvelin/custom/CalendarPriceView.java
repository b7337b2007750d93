/*
 * A CalendarView whose day cells get a second line from per-day data supplied through setData. The
 * data is stored in a map keyed by year-month-day, and getDayText looks up each drawn day in it. A
 * missing day gets an empty second line.
 */
package com.garvelin.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.garvelin.model.DayInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房态日历：日期下面显示当天价格，房态为0（已订满）的显示“满”
 */
public class CalendarPriceView extends CalendarView {

	// key：年-月-日
	private final Map<String, DayInfo> dayInfos = new HashMap<String, DayInfo>();

	public CalendarPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置每天的价格和房态
	 */
	public void setData(List<DayInfo> list) {
		dayInfos.clear();
		for (DayInfo info : list) {
			// The key uses the DayInfo month as is, while getDayText builds it with MONTH + 1, so
			// months must be 1-based and unpadded to match.
			dayInfos.put(info.getYear() + "-" + info.getMoth() + "-" + info.getDay(), info);
		}
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	@Override
	protected CharSequence getDayText(Calendar day) {
		DayInfo info = dayInfos.get(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
		// State "0" shows the full marker instead of the price.
		String price = info == null ? "" : "0".equals(info.getState()) ? "满" : "¥" + info.getPrice();
		return super.getDayText(day) + "\n" + price;
	}
}
