/*
 * Books rooms of hotel cs001 through the app's own screens: the room list, the cart, the
 * confirmation with its lock and price, cancelling, and payment through Alipay and WeChat. Each
 * test logs in with a new Driver and saves the orders and cart tables as JSON text. Afterwards it
 * restores them, along with the static paid flags of PayTask and WXAPIFactory that the tests set
 * before paying. Dates start from mon, the Monday after today plus three weeks (22 to 28 days
 * ahead), so the one or two nights booked are a Monday and a Tuesday.
 */
package com.garvelin.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.garvelin.Driver;
import com.garvelin.activity.AdmitplaneActivity;
import com.garvelin.activity.DiscountCouponsActivity;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.activity.HotelInforActivity;
import com.garvelin.activity.HotelShopingCartActivity;
import com.garvelin.activity.OrderPayActivity1;
import com.garvelin.domain.HotelNearby;
import com.garvelin.main.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 购物车、锁房确认、取消与支付（账单替身默认未支付） */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	private final Backend b = Driver.backend();
	private Driver d;
	private String orders, cart;
	/** 三周后的周一：离种子订单和别的测试都远 */
	private final LocalDate mon = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(3);

	@Before
	public void login() {
		orders = b.table("orders").toJSONString();
		cart = b.table("cart").toJSONString();
		// restart is also called inside tests to reopen the app and log in again.
		restart();
	}

	/** 重新打开应用并登录 */
	private void restart() {
		d = new Driver();
		assertTrue(d.login());
	}

	@After
	public void restore() {
		// These flags are static, so a paid setting would carry into the next test if it were not
		// cleared here.
		PayTask.paid = false;
		WXAPIFactory.paid = false;
		d.finishAll();
		b.data.put("orders", JSON.parseArray(orders));
		b.data.put("cart", JSON.parseArray(cart));
	}

	/** 从酒店列表点进 cs001，展开豪华大床房 */
	private void hotel(LocalDate in, LocalDate out) {
		// Round-trips the backend's hotel JSON into HotelNearby for the hotel extra, and the dates
		// go as ISO strings.
		HotelNearby hotel = JSON.parseObject(b.hotels.hotel("cs001").toJSONString(), HotelNearby.class);
		d.start(HotelInforActivity.class, new Intent().putExtra("hotel", hotel).putExtra("ruzhuDate", in.toString()).putExtra("lidianDate", out.toString()));
		// Waits for ll_gen to become visible, then expands group 1 of the list.
		assertTrue(d.until(5000, () -> d.view("ll_gen").getVisibility() == View.VISIBLE));
		d.item("hotel_infor_expandList", 1);
	}

	/** 选 n 间房，点底部的按钮（一间：立即订房；多间：加入购物车） */
	private void choose(int n) {
		for (int i = 0; i < n; i++) {
			// Rooms are picked by index from 0, so n=2 selects the first two rooms shown.
			d.tap("layout_image_select:" + i);
		}
		d.tap("button_reservation_layout");
		d.settle(500);
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private JSONObject order(String house) {
		// The last match in table order wins; returns null if the house has no order.
		JSONObject last = null;
		for (Object o : b.table("orders")) {
			last = house.equals(((JSONObject) o).getString("houseguid")) ? (JSONObject) o : last;
		}
		return last;
	}

	private void book(int nights) {
		hotel(mon, mon.plusDays(nights));
		choose(1);
		// One room goes straight to the confirmation, which locks it.
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
	}

	@Test
	public void addRoomsToTheCartThenListSelectAndDelete() {
		hotel(mon, mon.plusDays(2));
		choose(2);
		// Two rooms over two nights become two cart rows and a badge count of 2.
		assertEquals(2, b.table("cart").size());
		assertTrue(text("gouwuche_text").contains("2"));
		d.tap("shoping_layout");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelShopingCartActivity && d.screen().contains("order_room_address")));
		String screen = d.screen();
		assertTrue(screen, screen.contains("福田花园酒店") && screen.contains("0801房") && screen.contains("0802房") && screen.contains("¥254"));
		d.tapIn("shopping_pull_refresh_list", 0, "house_select_layout");
		assertTrue(text("house_select_count"), text("house_select_count").contains("1"));
		assertTrue(text("total_money"), text("total_money").contains("254"));
		d.tapIn("shopping_pull_refresh_list", 1, "house_select_layout");
		assertEquals("已选2间", text("house_select_count"));
		// Deletes row 1 while both are selected; the waits then check the backend row count and
		// the list before the totals.
		d.tapIn("shopping_pull_refresh_list", 1, "order_item_delet");
		assertTrue(d.until(5000, () -> b.table("cart").size() == 1));
		assertTrue(d.until(5000, () -> !d.screen().contains("0802房") && d.screen().contains("0801房")));
		// 删掉的是已选的一间：底栏与标题跟着变
		assertEquals("已选1间", text("house_select_count"));
		assertEquals("合计：¥254", text("total_money"));
		assertEquals("购物车（1）", text("header_title"));
	}

	@Test
	public void bookLocksTheRoomAndTheConfirmationShowsPriceDepositAndCountdown() {
		book(2);
		JSONObject order = order("h1001");
		// Booking leaves the order in status 110 with lockUntil more than 14 minutes ahead, and
		// the countdown text starts at 14 minutes.
		assertEquals("110", order.getString("orderstatus"));
		assertTrue(order.getLongValue("lockUntil") > System.currentTimeMillis() + 14 * 60 * 1000);
		String screen = d.screen();
		// 两晚 × 254（299 的 85 折）+ 押金 100
		assertTrue(screen, screen.contains("¥ 608") && screen.contains("支付总额 ¥ 608") && screen.contains("14分5"));
		d.tap("chb_yajin");
		// Unticking the deposit takes 100 off: 608 − 100 = 508, the amount later shown for
		// payment, while zje stays 608.
		assertTrue(text("tv_zje"), text("tv_zje").contains("508"));
		// 海外号码，再改回国内
		d.tap("phone_switch");
		d.tap("overseas_layout");
		assertEquals(View.VISIBLE, d.view("outside_layout").getVisibility());
		d.tap("phone_switch");
		d.tap("domestic_layout");
		d.tap("arrive_time_layout");
		assertTrue(d.current() instanceof AdmitplaneActivity);
		d.tap("verify_button");
		d.tap("coupons_layout");
		assertTrue(d.current() instanceof DiscountCouponsActivity);
		// Returns from the coupon list without choosing one, so the total stays 508.
		d.back();
		d.type("et_username", "李四");
		d.type("et_phone", "13912345678");
		d.tap("confirm_pay_button");
		assertTrue(d.until(5000, () -> d.current() instanceof OrderPayActivity1));
		assertEquals("￥508", text("txt_yfkpayMoney"));
		// The name and phone typed above are saved as the first lodger of the order.
		assertEquals("李四", order.getJSONArray("lodgerList").getJSONObject(0).getString("xm"));
		assertEquals("13912345678", order.getJSONArray("lodgerList").getJSONObject(0).getString("lxdh"));
		assertEquals(608, order.getIntValue("zje"));
	}

	@Test
	public void cancellingUnlocksEveryRoomOfTheBooking() {
		hotel(mon, mon.plusDays(1));
		choose(2);
		d.tap("shoping_layout");
		assertTrue(d.until(5000, () -> d.screen().contains("0802房")));
		d.tapIn("shopping_pull_refresh_list", 0, "house_select_layout");
		d.tapIn("shopping_pull_refresh_list", 1, "house_select_layout");
		d.tap("verify_order_button");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
		assertTrue(text("room_num").contains("2"));
		// The first back press offers a dialog: verify keeps the booking, and the later cancel
		// drops it.
		d.tap("img_back");
		d.tap("dailog_verify"); // 继续订房
		assertTrue(d.current() instanceof HotelConfirmOrderActivity);
		assertEquals("110", order("h1002").getString("orderstatus"));
		d.tap("img_back");
		d.tap("dailog_cancle"); // 取消订房
		assertTrue(d.screen(), d.until(5000, () -> d.current() instanceof HotelShopingCartActivity));
		assertEquals("920", order("h1001").getString("orderstatus"));
		assertEquals("920", order("h1002").getString("orderstatus"));
		// Cancelling sets both orders to 920 and frees both houses for that night.
		assertTrue(b.hotels.free("h1001", mon, mon.plusDays(1)) && b.hotels.free("h1002", mon, mon.plusDays(1)));
	}

	/** 确认后到支付页，选一种付款方式，等到支付结果页 */
	private void pay(String way) {
		book(1);
		d.tap("confirm_pay_button");
		assertTrue(d.until(5000, () -> d.current() instanceof OrderPayActivity1));
		d.tap(way);
		// WXPayEntryActivity shows the result for both ways of paying, and the wait ends once its
		// text is filled.
		assertTrue(d.until(5000, () -> d.current() instanceof WXPayEntryActivity && !text("txt_pay_result").isEmpty()));
	}

	@Test
	public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
		pay("layout_zhifubao");
		assertEquals("未支付", text("txt_pay_result"));
		assertEquals("110", order("h1001").getString("orderstatus"));
		assertEquals(0, order("h1001").getIntValue("ysk"));
		d.finishAll();
		// A fresh Driver reopens the app and logs in before the WeChat attempt.
		restart();
		pay("layout_weixin");
		assertEquals("未支付", text("txt_pay_result"));
		assertEquals("110", order("h1001").getString("orderstatus"));
	}

	@Test
	public void aPaidAnswerIsReportedAndTheOrderIsPaid() {
		PayTask.paid = true;
		pay("layout_zhifubao");
		assertTrue(d.until(5000, () -> "支付成功".equals(text("txt_pay_result"))));
		JSONObject order = order("h1001");
		assertEquals("220", order.getString("orderstatus"));
		// One night: 254 + 100 deposit = 354 received.
		assertEquals(354, order.getIntValue("ysk"));
		assertEquals(0, order.getIntValue("yk"));
		d.finishAll();
		restart();
		WXAPIFactory.paid = true;
		// Orders go back to the saved state so the WeChat booking starts like the first one.
		b.data.put("orders", JSON.parseArray(orders));
		pay("layout_weixin");
		assertTrue(d.until(5000, () -> "支付成功".equals(text("txt_pay_result"))));
		assertEquals("220", order("h1001").getString("orderstatus"));
	}
}
