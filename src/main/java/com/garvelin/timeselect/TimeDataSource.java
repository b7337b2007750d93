/*
 * Supplies the unit labels for the hour and minute wheels, choosing Chinese labels when the
 * configured locale's language is Chinese and English ones otherwise.
 */
package com.garvelin.timeselect;

import android.content.Context;

import java.util.Locale;

/**
 * 时间滚轮的数据：时、分两个滚轮的单位，按系统语言给出
 */
public class TimeDataSource {

	private final Context context;

	public TimeDataSource(Context context) {
		this.context = context;
	}

	public String[] getTimeData() {
		Locale locale = context.getResources().getConfiguration().locale;
		if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
			return new String[] { "时", "分" };
		}
		return new String[] { "h", "min" };
	}
}
