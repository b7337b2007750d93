/*
 * Builds, once at construction, the list of ticket dates between two stored stay dates, and shows
 * one numbered row per date. If either stored value fails to parse, the list stays empty or
 * partial and the list simply shows fewer rows.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.activity.myroom.BreakfastTickerActivity;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 早餐券列表：当前入住（登录时保存的开锁有效期）每晚一张，次日早上使用
 */
public class BreakfasttickerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> dates = new ArrayList<String>();
	/**
	 * Shared field that getView reassigns on each call, so it holds only the current row's holder.
	 */
	ViewHelder viewHelder = null;

	public BreakfasttickerAdapter(BreakfastTickerActivity activity) {
		inflater = LayoutInflater.from(activity);
		// parse reads only the leading yyyy-MM-dd part of each stored value, and reformatting end
		// drops anything after the date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(GarvelinApplication.getApplication().getSPValue("lock_valid_start_time")));
			String end = format.format(format.parse(GarvelinApplication.getApplication().getSPValue("lock_valid_end_time")));
			// Zero-padded yyyy-MM-dd strings sort like the dates they stand for. The day is
			// advanced before it is added, so start day D and end day D+2 give rows D+1 and D+2.
			// An end on or before the start gives none.
			while (format.format(c.getTime()).compareTo(end) < 0) {
				c.add(Calendar.DAY_OF_MONTH, 1);
				dates.add(format.format(c.getTime()));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_expiredchild, null);
			viewHelder.txt_numeber = (TextView) convertView.findViewById(R.id.txt_numeber);
			viewHelder.txt_usedate = (TextView) convertView.findViewById(R.id.txt_usedate);
			// The row layout is shared with a selectable list, so its checkbox is hidden here.
			convertView.findViewById(R.id.cb_selector).setVisibility(View.GONE);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// Ticket numbers start at 1: position 0 shows ticket 1.
		viewHelder.txt_numeber.setText("早餐券 " + (position + 1));
		viewHelder.txt_usedate.setText(dates.get(position));
		return convertView;
	}

	class ViewHelder {
		/** 券号、使用日期 */
		TextView txt_numeber, txt_usedate;
	}
}
