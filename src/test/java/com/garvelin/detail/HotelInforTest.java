/*
 * Tests the hotel page's room list, which is priced for the stay chosen in the calendar and
 * reloaded when the dates change. Each test opens hotel cs001 through Steps, which waits until the
 * rooms are listed. The test then either reads the screen dump, picks dates in
 * HotelCalenderActivity by grid index, or scrolls the expandable list to check the pinned date
 * bar. Calendar cells are located as 7 plus the days since this week's Sunday.
 */
package com.garvelin.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.garvelin.Driver;
import com.garvelin.activity.HotelCalenderActivity;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 酒店的房型与这几晚的价格；改日期；被订的房间；置顶的日期条 */
@RunWith(RobolectricTestRunner.class)
public class HotelInforTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
	}

	@Test
	public void roomTypesAndPricesForTheDatesThenChangeTheDates() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(2));
		String screen = d.screen();
		// 两个平日晚 299、259，酒店 85 折
		assertTrue(screen, screen.contains("g_title \"豪华大床房 2间\"") && screen.contains("g_salary_now \"¥254\""));
		assertTrue(screen, screen.contains("g_title \"商务双床房 1间\"") && screen.contains("g_salary_now \"¥220\""));
		d.item("hotel_infor_expandList", 1);
		assertEquals("￥254", Steps.text(d, "c_salary"));
		// The struck-through old price is the undiscounted 299.
		assertEquals("￥299", Steps.text(d, "g_salary_old"));

		// 展开的房型滚上去盖住了表头：滚回顶部再点日期
		((android.widget.ListView) d.view("hotel_infor_expandList")).setSelection(0);
		d.settle(100);
		d.tap("price_calender_layout");
		assertTrue(d.current() instanceof HotelCalenderActivity);
		// getValue() % 7 maps Sunday to 0 and Monday to 1, so this gives the Sunday that starts
		// the current calendar week.
		LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
		// Check-in is Thursday (mon+3) and check-out is Sunday (mon+6), which is three nights.
		d.item("calender_view", 7 + (int) ChronoUnit.DAYS.between(sunday, mon.plusDays(3)));
		d.item("calender_view", 7 + (int) ChronoUnit.DAYS.between(sunday, mon.plusDays(6)));
		// Choosing check-out may already close the calendar, so back is pressed only if it is
		// still open.
		if (d.current() instanceof HotelCalenderActivity) {
			d.back();
		}
		assertTrue(d.until(5000, () -> Steps.text(d, "calender_text").endsWith(" 3晚")));
		// 周四 299、周五周六 359：每晚平均 339，85 折
		assertTrue(d.until(5000, () -> d.screen().contains("g_salary_now \"¥288\"")));
	}

	/** 选了入住、离店，又选一个新的入住就回来：入住离店没有配成一对，酒店页仍是原来的日期 */
	@Test
	public void aNewCheckInWithoutItsCheckOutChangesNothing() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(1));
		String dates = Steps.text(d, "calender_text");
		d.tap("price_calender_layout");
		LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
		// Thursday check-in, Sunday check-out, then a new check-in on Tuesday of the following
		// week, which has no check-out paired with it.
		for (int day : new int[] { 3, 6, 8 }) {
			d.item("calender_view", 7 + (int) ChronoUnit.DAYS.between(sunday, mon.plusDays(day)));
		}
		d.back();
		d.settle(500);
		assertEquals(dates, Steps.text(d, "calender_text"));
	}

	@Test
	public void aRoomBookedForOneOfTheNightsIsNotOffered() {
		// o9001 从昨天起住 h1001 三晚
		Steps.hotel(d, "cs001", LocalDate.now(), LocalDate.now().plusDays(2));
		// Only one room of this type is offered, because the other one is booked for one of these
		// nights.
		assertTrue(d.screen().contains("g_title \"豪华大床房 1间\""));
	}

	@Test
	public void theDateBarIsPinnedOnceTheHeaderScrollsAway() {
		LocalDate mon = Steps.monday();
		// The list header is read from the activity's private field so that its height is known.
		View header = (View) Steps.field(Steps.hotel(d, "cs001", mon, mon.plusDays(1)), "header");
		ExpandableListView list = (ExpandableListView) d.view("hotel_infor_expandList");
		list.expandGroup(0);
		list.expandGroup(1);
		d.settle(200);
		assertEquals(View.GONE, d.view("bar_jing").getVisibility());
		// Scrolling 10 px beyond the header's height moves the header fully off screen, and that
		// should pin the date bar.
		list.setSelectionFromTop(0, -header.getHeight() - 10);
		d.settle(200);
		assertEquals(View.VISIBLE, d.view("bar_jing").getVisibility());
		// The pinned bar has to repeat the same date text as the header.
		assertEquals(Steps.text(d, "calender_text"), Steps.text(d, "calenderText"));
		list.setSelectionFromTop(0, 0);
		d.settle(200);
		assertEquals(View.GONE, d.view("bar_jing").getVisibility());
	}
}
