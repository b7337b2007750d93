/*
 * A seven-column grid: seven weekday headers, then 13 weeks of days starting from the Sunday of
 * the current week. Each cell's date is worked out from its position by getDate, and cells before
 * today are disabled. The first pick is the check-in day; a later pick becomes check-out. Each
 * pick updates ruzhu and lidian, reports through the CalenderDate callback and redraws. Subclasses
 * change a cell's text by overriding getDayText.
 */
package com.garvelin.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 入住、离店日历：第一行是星期，下面从本周日起连续显示13周，今天以前的日期不能选。
 * 先选的日期为入住（回调tag 1），再选其后的日期为离店（回调tag 2）；选的日期不在入住之后时重新作为入住。
 */
public class CalendarView extends GridView {

	/**
	 * 选中日期的回调，tag：1 入住，2 离店
	 */
	public interface CalenderDate {
		void getCalender(int tag, Calendar date);
	}

	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	// 显示的周数
	private static final int WEEKS = 13;
	private static final int COLOR_SELECT = 0xFF19A8E0;
	private static final int COLOR_RANGE = 0x3319A8E0;

	// 今天0点
	private final Calendar today = Calendar.getInstance();
	// 第一格日期（本周日）
	private final Calendar first;
	private Calendar ruzhu;
	private Calendar lidian;
	private CalenderDate calenderDate;

	private final BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// 7 headers plus 13 weeks of 7 days gives 98 cells.
			return WEEK.length + WEEKS * 7;
		}

		@Override
		public Object getItem(int position) {
			return position < WEEK.length ? WEEK[position] : getDate(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Header cells and days before today are disabled, so the grid shows them but they
			// cannot be picked.
			return position >= WEEK.length && !getDate(position).before(today);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView text = convertView == null ? new TextView(getContext()) : (TextView) convertView;
			// 8 dp converted to pixels; on a density-2 screen this is 16 px.
			int padding = (int) (8 * getResources().getDisplayMetrics().density);
			text.setGravity(Gravity.CENTER);
			text.setPadding(0, padding, 0, padding);
			if (position < WEEK.length) {
				text.setText(WEEK[position]);
				text.setTextColor(Color.GRAY);
				text.setBackgroundColor(Color.TRANSPARENT);
				return text;
			}
			Calendar day = getDate(position);
			boolean selected = same(day, ruzhu) || same(day, lidian);
			// Strictly between the two picks; the picked days themselves get the selection colour
			// instead.
			boolean between = ruzhu != null && lidian != null && day.after(ruzhu) && day.before(lidian);
			text.setText(getDayText(day));
			text.setTextColor(selected ? Color.WHITE : day.before(today) ? Color.LTGRAY : Color.DKGRAY);
			text.setBackgroundColor(selected ? COLOR_SELECT : between ? COLOR_RANGE : Color.TRANSPARENT);
			return text;
		}
	};

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clearing the time fields makes today midnight, so the day comparisons are by date. today
		// is fixed when the view is built.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		first = (Calendar) today.clone();
		// With today a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the grid starts 3 days
		// earlier, lining up with the header.
		first.add(Calendar.DATE, Calendar.SUNDAY - today.get(Calendar.DAY_OF_WEEK));
		setNumColumns(WEEK.length);
		setAdapter(adapter);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Checked again here so a disabled cell never changes the selection.
				if (adapter.isEnabled(position)) {
					onDayClick(getDate(position));
				}
			}
		});
	}

	public void setCalenderDate(CalenderDate calenderDate) {
		this.calenderDate = calenderDate;
	}

	/**
	 * 日期格子显示的文字：今天显示“今天”，每月1号显示月份
	 */
	protected CharSequence getDayText(Calendar day) {
		if (same(day, today)) {
			return "今天";
		}
		int date = day.get(Calendar.DAY_OF_MONTH);
		return date == 1 ? (day.get(Calendar.MONTH) + 1) + "月" : String.valueOf(date);
	}

	private void onDayClick(Calendar day) {
		// Without a listener, clicks are ignored and the selection stays the same.
		if (calenderDate == null) {
			return;
		}
		// A new check-in happens when none exists, when a range is already complete, or when the
		// clicked day is not after check-in. With check-in on the 10th, clicking the 12th sets
		// check-out. Clicking the 8th or the 10th starts over.
		if (ruzhu == null || lidian != null || !day.after(ruzhu)) {
			ruzhu = day;
			lidian = null;
			calenderDate.getCalender(1, day);
		} else {
			lidian = day;
			calenderDate.getCalender(2, day);
		}
		adapter.notifyDataSetChanged();
	}

	private Calendar getDate(int position) {
		Calendar day = (Calendar) first.clone();
		// Position 7 is the first Sunday; position 8 is the day after.
		day.add(Calendar.DATE, position - WEEK.length);
		return day;
	}

	private static boolean same(Calendar a, Calendar b) {
		// Exact millisecond equality works because every date here is today's midnight plus whole
		// days.
		return a != null && b != null && a.getTimeInMillis() == b.getTimeInMillis();
	}
}
