/*
 * Covers the My Room area reached from the user name on the home screen. openHub logs in through
 * DoorTest.login and opens MyRoomActivity. The opens helper taps an entry, checks the exact
 * activity class and goes back, so entries can be checked one after another. Tests change orders
 * o9001 and o9004 in the in-memory backend, and teardown restores their status and checkout date,
 * closes all screens and logs out.
 */
package com.garvelin.myroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.myinfo.*;
import com.garvelin.activity.myroom.*;
import com.garvelin.activity.myroom.ruzhuguide.*;
import com.garvelin.common.LoginInfo;

/** 我的房间：首页进入两个菜单的每一项；钥匙、入住指南与各客房服务页；退房与客服 */
@RunWith(RobolectricTestRunner.class)
public class MyRoomTest {

	private final Driver d = new Driver();
	/**
	 * Read when each test instance is built, before any test changes it, so teardown can restore
	 * the checkout date that keyGuideAndRoomServices moves.
	 */
	private final String tfrq = Driver.backend().hotels.order("o9001").getString("tfrq");

	@After
	public void tearDown() throws Exception {
		// aStayThatEndedGivesNoKey sets both orders to 430; these lines put them back to 320.
		Driver.backend().hotels.order("o9001").put("orderstatus", "320");
		Driver.backend().hotels.order("o9001").put("tfrq", tfrq);
		Driver.backend().hotels.order("o9004").put("orderstatus", "320");
		Driver.admin("/admin/door");
		d.finishAll();
		LoginInfo.outLogin(RuntimeEnvironment.getApplication());
	}

	/** 登录后点首页的用户名，个人对话框里的"我的房间" */
	private void openHub() {
		DoorTest.login(d, () -> {});
		d.tap("txt_tip");
		d.tap("rl_room");
		assertTrue(d.current() instanceof MyRoomActivity);
	}

	private void opens(String id, Class<?> screen) {
		d.tap(id);
		// Compares classes for equality rather than instanceof, and passes the id as the failure
		// message so a failing entry is named.
		assertEquals(id, screen, d.current().getClass());
		// Going back returns to the menu so the next entry can be tapped.
		d.back();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	@Test
	public void hubOpensEachEntryOfBothMenus() {
		openHub();
		opens("ll_rzzn", RuzhuGuideActivity.class);
		opens("ll_rzdt", RuzhuMapActivity.class);
		opens("ll_bluekey", BluetoothKeyActivity.class);
		opens("ll_zcq", BreakfastTickerActivity.class);
		opens("ll_diet_entertainment", EntertainmentActivity.class);
		opens("ll_minibar", MiniBarActivity.class);
		opens("ll_dpphoto", RemarkOrPhotoActivity.class);
		opens("ll_myrz", CertificationActivity.class);
		// Switches the hub to its second menu; the taps that follow use entries on that menu.
		d.tap("txt_myinfo");
		opens("rl_mydata", MydataActivity.class);
		opens("txt_myrenzhun", CertificationActivity.class);
		opens("txt_mywallet", MyWalletActivity.class);
		opens("txt_collection", MyCollectionActivity.class);
		opens("tv_myzkq", MyZkqActivity.class);
		opens("txt_score", ScoreActivity.class);
		opens("txt_appjy", AppyjActivity.class);
	}

	/** 早餐券、迷你吧与评分列表没有要加载的数据：刷新（打开时或拉一下）随即结束，列表不会一直显示“正在加载” */
	@Test
	public void listsWithNothingToLoadStopRefreshing() {
		openHub();
		// Each pair is the hub entry that opens a screen and the id of that screen's list.
		for (String[] entry : new String[][] { { "ll_zcq", "lv_breakfastticker" }, { "ll_minibar", "lv_minibar" } }) {
			d.tap(entry[0]);
			d.pull(entry[1], false);
			// Child 0 of the list is expected to be hidden once the pull has finished.
			assertEquals(entry[1], View.GONE, ((android.view.ViewGroup) d.view(entry[1])).getChildAt(0).getVisibility());
			d.back();
		}
		d.tap("txt_myinfo");
		d.tap("txt_score");
		// The score list is checked once on open and once after the pull, at children 0 and 2.
		assertEquals(View.GONE, ((android.view.ViewGroup) d.view("lv_data")).getChildAt(0).getVisibility());
		d.pull("lv_data", true);
		assertEquals(View.GONE, ((android.view.ViewGroup) d.view("lv_data")).getChildAt(2).getVisibility());
	}

	@Test
	public void keyGuideAndRoomServices() {
		// 续住一晚：住四晚
		JSONObject order = Driver.backend().hotels.order("o9001");
		// Moves checkout one day later (three nights to four), before the hub opens, so every
		// screen reads the new date.
		order.put("tfrq", java.time.LocalDate.parse(tfrq).plusDays(1).toString());
		openHub();
		d.tap("ll_bluekey");
		assertEquals(order.getString("rzrq") + " 14:00", text("txt_time_from"));
		assertEquals(order.getString("tfrq") + " 12:00", text("txt_time_to"));
		d.back();
		d.tap("ll_rzzn");
		d.tap("txt_welcomeword");
		assertEquals("欢迎词", text("header_title"));
		d.back();
		d.tap("txt_tvshow");
		// The item list sits inside lv_tvshow under android.R.id.list and must hold nine entries.
		assertEquals(9, ((ListView) d.view("lv_tvshow").findViewById(android.R.id.list)).getAdapter().getCount());
		d.back();
		opens("txt_roomgoods", RoomGoodsActivity.class);
		d.tap("txt_wifi");
		assertEquals("Hotel-Free-WiFi", text("txt_wifi_name"));
		d.back();
		d.tap("txt_hotelphone");
		assertTrue(d.screen().contains("前台    0755-88888801"));
		d.back();
		// Two backs: one closes the phone screen and one leaves the check-in guide, returning to
		// the hub.
		d.back();
		// 早餐券：每晚一张，次日早上用，最后一张在离店那天
		d.tap("ll_zcq");
		String tickets = d.screen();
		// With four nights there must be a ticket 4 but no ticket 5, and the new checkout date
		// must appear on the screen.
		assertTrue(tickets, tickets.contains("早餐券 4") && !tickets.contains("早餐券 5") && tickets.contains(order.getString("tfrq")));
		d.back();
		opens("ll_diet_entertainment", EntertainmentActivity.class);
		opens("ll_minibar", MiniBarActivity.class);
	}

	@Test
	public void checkOutAndCustomerService() {
		openHub();
		d.tap("txt_tuifang");
		d.tap("txt_checkout_confirm");
		assertTrue(d.view("txt_checkoutapply_know").isShown());
		d.tap("txt_checkoutapply_know");
		// The activity's decor view is Driver's root again, so the dialog has closed.
		assertEquals(d.current().getWindow().getDecorView(), d.root());
		d.tap("ll_jdkf");
		d.tap("room_bottomdialog_txt1");
		assertTrue(d.view("room_centerdialog_cancel").isShown());
		d.tap("room_centerdialog_cancel");
		assertEquals(d.current().getWindow().getDecorView(), d.root());
	}

	@Test
	public void aStayThatEndedGivesNoKey() throws Exception {
		// Both of the guest's orders are set to 430 so that neither can yield a key.
		Driver.backend().hotels.order("o9001").put("orderstatus", "430");
		Driver.backend().hotels.order("o9004").put("orderstatus", "430");
		openHub();
		// The lock for h1001 is announced, but after 1.5 s the key screen must still be in front.
		Driver.admin("/admin/door?house=h1001");
		d.tap("ll_bluekey");
		assertEquals("暂无有效的蓝牙钥匙", text("txt_time"));
		assertEquals(View.GONE, d.view("txt_time_from").getVisibility());
		d.settle(1500);
		assertTrue(d.current() instanceof BluetoothKeyActivity);
	}
}
