/*
 * Static helpers that convert between Calendar, Date and date strings in the yyyy-MM-dd and MM月dd日
 * patterns, and compute day and time gaps. Each call builds a new SimpleDateFormat, so no
 * formatter state is shared between threads. Parse failures surface differently: dateParseYMD and
 * setDateFormat absorb them, while the other parsers throw ParseException.
 */
package com.garvelin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化及计算
 */
public class DateUtilFormat {
	private static final String YMD = "yyyy-MM-dd";
	private static final String MD = "MM月dd日";

	/** 格式化为"MM月dd日" */
	public static String dateFormatMoth(Calendar calendar) {
		return new SimpleDateFormat(MD).format(calendar.getTime());
	}

	/** 星期几，如"周一" */
	public static String dateFormatWeek(Calendar calendar) {
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday picks index 0.
		return "周" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
	}

	/** 格式化为"yyyy-MM-dd" */
	public static String dateFormatYMD(Calendar calendar) {
		return new SimpleDateFormat(YMD).format(calendar.getTime());
	}

	/** 解析"yyyy-MM-dd"，失败返回null */
	public static Date dateParseYMD(String date) {
		try {
			return new SimpleDateFormat(YMD).parse(date);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 解析"yyyy-MM-dd HH:mm" */
	public static Date dateParseYMDHM(String date) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
	}

	/** "yyyy-MM-dd"转为Calendar */
	public static Calendar stringConverCalender(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new SimpleDateFormat(YMD).parse(date));
		return calendar;
	}

	/** "yyyy-MM-dd"转为"MM月dd日"，无法解析时原样返回 */
	public static String setDateFormat(String date) {
		Date d = dateParseYMD(date);
		return d == null ? date : new SimpleDateFormat(MD).format(d);
	}

	/** 当前时间按指定格式输出 */
	public static String getCurrentDate(SimpleDateFormat sdf) {
		return sdf.format(new Date());
	}

	/**
	 * 两个日期相差的天数(只计日期，不计时分)，如入住到离店的晚数
	 */
	public static String daysBetween(Date start, Date end) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(YMD);
		// Formatting and then parsing drops the time of day, so 23:00 on one day to 01:00 the next
		// counts as 1 day.
		long from = sdf.parse(sdf.format(start)).getTime();
		long to = sdf.parse(sdf.format(end)).getTime();
		// 四舍五入抵消夏令时的一小时误差
		return String.valueOf(Math.round((to - from) / (1000.0 * 3600 * 24)));
	}

	/**
	 * 两个时间的间隔，如"5分钟"、"2小时3分钟"、"1天2小时"
	 */
	public static String timeBetween(Date now, Date date) {
		long min = Math.abs(now.getTime() - date.getTime()) / 60000;
		if (min < 60) {
			return min + "分钟";
		}
		if (min < 1440) {
			return min / 60 + "小时" + min % 60 + "分钟";
		}
		// For 1500 minutes: 1500 / 1440 = 1 day and 60 / 60 = 1 hour, giving 1天1小时.
		return min / 1440 + "天" + min % 1440 / 60 + "小时";
	}
}
