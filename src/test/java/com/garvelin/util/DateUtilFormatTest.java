/*
 * Unit tests pin DateUtilFormat's night count, month-day and weekday labels and elapsed-time text.
 * Nights must count a leap day, three across the end of February, and ignore the clock time of the
 * first date, so a late-evening start is still one night to the next day.
 */
package com.garvelin.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** 入住晚数与日期显示 */
public class DateUtilFormatTest {

	@Test
	public void nightsBetweenDatesCountLeapDay() throws Exception {
		assertEquals("3", DateUtilFormat.daysBetween(DateUtilFormat.dateParseYMD("2016-02-27"),
				DateUtilFormat.dateParseYMD("2016-03-01")));
	}

	@Test
	public void nightsIgnoreTimeOfDay() throws Exception {
		Calendar today = DateUtilFormat.stringConverCalender("2016-05-10");
		today.set(Calendar.HOUR_OF_DAY, 23);
		assertEquals("1", DateUtilFormat.daysBetween(today.getTime(), DateUtilFormat.dateParseYMD("2016-05-11")));
	}

	@Test
	public void stayIsShownAsMonthAndDay() throws Exception {
		assertEquals("05月10日", DateUtilFormat.setDateFormat("2016-05-10"));
		assertEquals("05月10日", DateUtilFormat.dateFormatMoth(DateUtilFormat.stringConverCalender("2016-05-10")));
		assertEquals("周二", DateUtilFormat.dateFormatWeek(DateUtilFormat.stringConverCalender("2016-05-10")));
	}

	@Test
	public void timeSinceOrder() throws Exception {
		// The later time is passed first; 65 minutes apart reads as 1小时5分钟.
		assertEquals("1小时5分钟", DateUtilFormat.timeBetween(DateUtilFormat.dateParseYMDHM("2016-05-10 11:10"),
				DateUtilFormat.dateParseYMDHM("2016-05-10 10:05")));
	}
}
