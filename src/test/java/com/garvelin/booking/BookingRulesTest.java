/*
 * Checks the backend's booking rules through the cart and order-confirmation screens. The cases
 * are a room another user locks in the meantime, both rooms locked, a lock that expires before
 * payment, and the total for two rooms over two nights. Cart rows are written straight into the
 * backend table, and other users' orders are made with hotels.newOrder. The dates come from thu,
 * the Thursday after today plus four weeks, so they are 29 to 35 days ahead and thu.plusDays(1) is
 * always a Friday. The orders and cart tables are saved as JSON text before each test and parsed
 * back afterwards, because the backend is shared by every test in the process.
 */
package com.garvelin.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.activity.HotelShopingCartActivity;
import com.garvelin.activity.OrderPayActivity1;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 锁房与下单的规则：已被锁的房间、锁定超时、几间房几晚的总价 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

	private final Backend b = Driver.backend();
	private Driver d;
	private String orders, cart;
	/** 四周后的周四：周四 299、周五 359（周末价） */
	private final LocalDate thu = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.THURSDAY)).plusWeeks(4);

	@Before
	public void login() {
		// Saved as strings so the restore gets fresh lists, not the objects the test went on to
		// change.
		orders = b.table("orders").toJSONString();
		cart = b.table("cart").toJSONString();
		d = new Driver();
		assertTrue(d.login());
	}

	@After
	public void restore() {
		d.finishAll();
		b.data.put("orders", JSON.parseArray(orders));
		b.data.put("cart", JSON.parseArray(cart));
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/** 两间大床房放进购物车（这几晚），打开购物车并选中两间 */
	private void cartWithBoth(LocalDate in, LocalDate out) {
		// Each row belongs to user 1001 at hotel cs001, with the given in and out dates as ISO
		// strings.
		for (String h : new String[] { "h1001", "h1002" }) {
			b.table("cart").add(new JSONObject().fluentPut("id", "c-" + h).fluentPut("userId", "1001").fluentPut("cs_id", "cs001")
					.fluentPut("houseguid", h).fluentPut("liveStartTime", in.toString()).fluentPut("liveEndTime", out.toString()));
		}
		d.start(HotelShopingCartActivity.class);
		assertTrue(d.until(5000, () -> d.screen().contains("0802房")));
		// Rows 0 and 1 are selected by tapping the select control inside each.
		d.tapIn("shopping_pull_refresh_list", 0, "house_select_layout");
		d.tapIn("shopping_pull_refresh_list", 1, "house_select_layout");
	}

	private JSONObject order(String house) {
		// Keeps the last matching row in table order, so the match furthest down the table wins;
		// returns null if the house has no order.
		JSONObject last = null;
		for (Object o : b.table("orders")) {
			last = house.equals(((JSONObject) o).getString("houseguid")) ? (JSONObject) o : last;
		}
		return last;
	}

	@Test
	public void aRoomLockedMeanwhileIsReportedAndOnlyTheFreeOneIsBooked() {
		cartWithBoth(thu, thu.plusDays(1));
		JSONObject other = new JSONObject().fluentPut("id", "1002").fluentPut("realname", "王五").fluentPut("mobilephone", "13900000001");
		// User 1002 takes h1001 for the same night after it went into the cart, so only h1002 can
		// still be locked.
		b.hotels.newOrder(other, b.hotels.house("h1001"), thu, thu.plusDays(1));
		d.tap("verify_order_button");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
		assertEquals("房间(1)", text("room_num"));
		assertEquals("确认订单（1）", text("header_title"));
		assertTrue(d.screen(), d.screen().contains("confirm_order_roomNum \"802\""));
		assertEquals("1001", order("h1002").getString("userId"));
		// The latest h1001 order belongs to 1002, which shows this user's confirm did not take it.
		assertEquals("1002", order("h1001").getString("userId"));
	}

	@Test
	public void allRoomsTakenShowsTheDialogAndCloses() {
		cartWithBoth(thu, thu.plusDays(1));
		JSONObject other = new JSONObject().fluentPut("id", "1002").fluentPut("realname", "王五").fluentPut("mobilephone", "13900000001");
		b.hotels.newOrder(other, b.hotels.house("h1001"), thu, thu.plusDays(1));
		// With both houses taken no room can be locked, so the dialog appears instead of the
		// confirmation.
		b.hotels.newOrder(other, b.hotels.house("h1002"), thu, thu.plusDays(1));
		d.tap("verify_order_button");
		assertTrue(d.until(5000, () -> d.screen().contains("已被预订的房间")));
		d.tap("dailog_verify");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelShopingCartActivity));
	}

	@Test
	public void anExpiredLockFreesTheRoomAndTheOrderCanNoLongerBeConfirmed() {
		cartWithBoth(thu, thu.plusDays(1));
		d.tap("verify_order_button");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
		assertFalse(b.hotels.free("h1001", thu, thu.plusDays(1)));
		// A lockUntil one millisecond in the past counts as expired, as free then confirms for
		// h1001.
		order("h1001").put("lockUntil", System.currentTimeMillis() - 1);
		order("h1002").put("lockUntil", System.currentTimeMillis() - 1);
		assertTrue(b.hotels.free("h1001", thu, thu.plusDays(1)));
		d.tap("confirm_pay_button");
		d.settle(1000);
		assertTrue(d.current() instanceof HotelConfirmOrderActivity);
		// Confirming after expiry keeps the confirmation open, and the order ends in status 920
		// with 0 received.
		assertEquals("920", order("h1001").getString("orderstatus"));
		assertEquals(0, order("h1001").getIntValue("ysk"));
	}

	@Test
	public void theTotalCoversEveryRoomAndNightWithTheDeposit() {
		// 周四 299、周五 359：均价 329，85 折 279.65 → 每晚 280；两晚两间，各加押金 100
		cartWithBoth(thu, thu.plusDays(2));
		d.tap("verify_order_button");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
		// Per room: 2 nights × 280 = 560, plus the 100 deposit gives 660; the two rooms give 1320.
		assertEquals("支付总额 ¥ 1320.0", text("tv_zje"));
		d.tap("confirm_pay_button");
		assertTrue(d.until(5000, () -> d.current() instanceof OrderPayActivity1));
		assertEquals("￥1320", text("txt_yfkpayMoney"));
		assertEquals(660, order("h1001").getIntValue("zje"));
		assertEquals(660, order("h1002").getIntValue("zje"));
		// Both orders carry the same outTradeNo, so one payment covers the two rooms.
		assertEquals(order("h1001").getString("outTradeNo"), order("h1002").getString("outTradeNo"));
	}
}
