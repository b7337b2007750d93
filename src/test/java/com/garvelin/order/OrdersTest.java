/*
 * Tests the order list and order detail screens against the in-memory backend. Each test gets a
 * fresh Driver and a logged-in session, and a deep copy of the orders table is taken first.
 * Teardown puts that copy back and clears the static PayTask flag, so later tests see the orders
 * and payment state as they were. openFromList reaches a row of the current-orders list: row 2
 * opens o9002 and row 3 opens o9004 in these tests. Assertions read backend orders by guid to
 * confirm that screen actions reached the server.
 */
package com.garvelin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.garvelin.Driver;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.activity.HotelInforActivity;
import com.garvelin.activity.HistOrderSerchActivity;
import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.activity.OrderPayActivity1;
import com.garvelin.activity.myroom.BluetoothKeyActivity;
import com.garvelin.activity.myroom.RemarkOrPhotoActivity;
import com.garvelin.activity.ruzhu.SetPasswordActivity;
import com.garvelin.common.OpenDoorService;
import com.garvelin.domain.HotelNearby;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.main.wxapi.WXPayEntryActivity;

import backend.Backend;

/** 订单列表与订单详情：列表、搜索、详情与消费、入住人、余款、入住取钥匙、退房 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	private Driver d;
	private JSONArray saved;

	@Before
	public void login() {
		d = new Driver();
		// 各测试改动的订单在结束时还原
		saved = JSON.parseArray(Driver.backend().table("orders").toJSONString());
		assertTrue(d.login());
	}

	@After
	public void finish() {
		// PayTask.paid is static; leaving it true would make later payment tests succeed.
		PayTask.paid = false;
		d.finishAll();
		// Replaces the whole orders table, which also drops the order that detailDependsOnStatus
		// creates.
		Driver.backend().data.put("orders", saved);
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private JSONObject order(String guid) {
		return Driver.backend().hotels.order(guid);
	}

	/** 首页 → 酒店预订 → 订单 → 当前订单第 n 行 */
	private void openFromList(int n) {
		d.tap("hotel_nearby_fragment");
		d.tap("hotel_orders_layout");
		// The list has loaded once the tab shows three current orders.
		assertTrue(d.until(3000, () -> text("current_order_button").equals("当前订单（3）")));
		d.item("hotel_orders_listview", n);
		assertTrue(d.until(3000, () -> d.current() instanceof OrderDetailActivity && d.view("order_detail_view").isShown()));
	}

	@Test
	public void listsOrdersAndSearchesHistory() {
		d.tap("hotel_nearby_fragment");
		d.tap("hotel_orders_layout");
		assertTrue(d.until(3000, () -> text("current_order_button").equals("当前订单（3）")));
		d.tap("hist_order_button");
		assertTrue(d.until(3000, () -> text("hist_order_button").equals("历史订单（1）")));
		// 历史订单页（第二个片段）上的搜索键
		View search = ((ViewGroup) d.view("order_fragment")).getChildAt(1).findViewById(R.id.hist_order_serch_button);
		assertTrue(search.isShown());
		search.performClick();
		d.settle(300);
		assertTrue(d.current() instanceof HistOrderSerchActivity);
		ListView list = (ListView) d.view("des_serch_list");
		d.type("serch_key_edit", "珠江");
		assertTrue(d.until(3000, () -> list.getCount() == 1));
		// Only one history order matches the keyword, and its title is shown as number/hotel name.
		assertEquals("SQ20250003/珠江客栈", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
		d.type("serch_key_edit", "福田");
		// Checked without waiting, so the filter must update the list as soon as the text changes.
		assertEquals(0, list.getCount());
		// 返回时回到原来的酒店预订页，不再另开一个
		d.back();
		d.back();
		// After two backs, the stack must hold one hotel booking screen, not a new second one.
		assertEquals(1, d.stack.stream().filter(a -> a instanceof HotelSerchActivity).count());
	}

	@Test
	public void opensMyRoomWithConsumption() {
		d.tap("my_room_frameLayout");
		assertTrue(d.until(3000, () -> d.view("comm_expandle_list").isShown() && text("group_content_text").length() > 0));
		assertEquals("福田花园酒店/SQ20260001/福田花园酒店", text("txt_topTitle"));
		assertEquals("0801", text("txt_roomNum"));
		assertEquals("¥254", text("txt_discountPrice"));
		// 从昨晚起住 3 晚，周五、周六晚按周末价 305
		int fee = 0;
		// Nights -1, 0 and 1 are last night, tonight and tomorrow. If today is Saturday they are
		// Fri, Sat and Sun: 305+305+254 = 864.
		for (int night = -1; night < 2; night++) {
			DayOfWeek day = LocalDate.now().plusDays(night).getDayOfWeek();
			fee += day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY ? 305 : 254;
		}
		// The total shown is the room fee plus 100, for example 964 when the fee is 864.
		assertEquals("¥" + (fee + 100), text("txt_pricetotal"));
		assertEquals("房费（3晚）  ¥" + fee, text("group_content_text"));
		assertTrue(d.view("ll_bluekey_bottom").isShown());
	}

	@Test
	public void addsEditsAndRemovesLodgers() {
		d.tap("my_room_frameLayout");
		assertTrue(d.until(3000, () -> d.view("layout_addPerson").isShown()));
		d.tap("layout_addPerson");
		d.type("edt_name", "张三");
		d.type("edt_phone", "13900000000");
		d.tap("dailog_verify");
		// A live reference into the backend order, so later checks see what the app saves.
		JSONArray lodgers = order("o9001").getJSONArray("lodgerList");
		ListView list = (ListView) d.view("hotel_screen_list");
		// 满员（2人）后不再显示添加
		assertTrue(d.until(3000, () -> list.getAdapter().getCount() == 3 && !d.view("layout_addPerson").isShown()));
		d.item("hotel_screen_list", 1);
		assertEquals("张三", text("edt_name"));
		d.type("edt_name", "张三丰");
		d.tap("dailog_verify");
		// The edit must be saved on the second lodger, at index 1.
		assertTrue(d.until(3000, () -> "张三丰".equals(lodgers.getJSONObject(1).getString("xm"))));
		d.tapIn("hotel_screen_list", 1, "ll_delete");
		assertTrue(d.until(3000, () -> lodgers.size() == 1 && d.view("layout_addPerson").isShown()));
		// 最后一位（预订人）删不掉
		d.tapIn("hotel_screen_list", 0, "ll_delete");
		d.settle(500);
		assertEquals(1, lodgers.size());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void paysTheBalanceUnpaid() {
		openFromList(3);
		// The detail screen uses ¥ and the pay screen uses the full-width ￥, so each check uses
		// its own sign.
		assertEquals("¥60", text("txt_yk"));
		d.tap("ll_pay_layout");
		assertTrue(d.current() instanceof OrderPayActivity1);
		assertEquals("￥60", text("txt_yfkpayMoney"));
		d.tap("layout_zhifubao");
		// PayTask.paid is false, so the result screen says unpaid and the balance stays at 60.
		assertTrue(d.until(3000, () -> d.current() instanceof WXPayEntryActivity));
		assertEquals("未支付", text("txt_pay_result"));
		assertEquals(60, order("o9004").getIntValue("yk"));
	}

	@Test
	public void paysTheBalanceByWechatUnpaid() {
		openFromList(3);
		d.tap("ll_pay_layout");
		d.tap("layout_weixin");
		assertTrue(d.until(3000, () -> d.current() instanceof WXPayEntryActivity && "未支付".equals(text("txt_pay_result"))));
		assertEquals(60, order("o9004").getIntValue("yk"));
	}

	/** 统一下单的应答读不成预支付信息：不再等待，提示服务端异常 */
	@Test
	public void anUnreadableWechatOrderReplyIsReported() {
		// apis is a map, so put returns the previous handler; the stub replies "wx", which the app
		// cannot read as prepay data.
		Backend.Api unifiedorder = Driver.backend().apis.put("/hotel/pay/unifiedorder", c -> "wx");
		try {
			openFromList(3);
			d.tap("ll_pay_layout");
			d.tap("layout_weixin");
			assertTrue(d.until(3000, () -> "服务端异常...".equals(ShadowToast.getTextOfLatestToast())));
			assertTrue(d.current() instanceof OrderPayActivity1);
		} finally {
			// Restored in finally so a failed assertion does not leave the stub in place for other
			// tests.
			Driver.backend().apis.put("/hotel/pay/unifiedorder", unifiedorder);
		}
	}

	/** 订过房的用户（应用留着那次确认的交易）付清余款：回报按订单的 guid 记账，订单仍在住 */
	@Test
	public void aPaidBalanceReachesZero() {
		// A stay five weeks ahead, so it does not overlap the seeded orders.
		LocalDate in = LocalDate.now().plusWeeks(5);
		// Converts the backend hotel row into the HotelNearby that the hotel screen expects as an
		// extra.
		HotelNearby hotel = JSON.parseObject(Driver.backend().hotels.hotel("cs001").toJSONString(), HotelNearby.class);
		d.start(HotelInforActivity.class, new Intent().putExtra("hotel", hotel).putExtra("ruzhuDate", in.toString()).putExtra("lidianDate", in.plusDays(1).toString()));
		assertTrue(d.until(5000, () -> d.view("ll_gen").getVisibility() == View.VISIBLE));
		d.item("hotel_infor_expandList", 1);
		d.tap("layout_image_select:0");
		d.tap("button_reservation_layout");
		assertTrue(d.until(5000, () -> d.current() instanceof HotelConfirmOrderActivity));
		// Confirming the booking is what leaves the app holding the confirmed trade.
		d.tap("confirm_pay_button");
		assertTrue(d.until(5000, () -> d.current() instanceof OrderPayActivity1));
		// Set only now, so the payment below is the one that succeeds.
		PayTask.paid = true;
		// flag 3 with ddguid opens the detail for o9004 directly.
		d.start(OrderDetailActivity.class, new Intent().putExtra("flag", 3).putExtra("ddguid", "o9004"));
		assertTrue(d.until(3000, () -> d.view("order_detail_view").isShown()));
		d.tap("ll_pay_layout");
		d.tap("layout_zhifubao");
		assertTrue(d.until(3000, () -> d.current() instanceof WXPayEntryActivity && "支付成功".equals(text("txt_pay_result"))));
		assertEquals(0, order("o9004").getIntValue("yk"));
		// Paying the balance brings it to 0 but leaves the order at status 320.
		assertEquals("320", order("o9004").getString("orderstatus"));
	}

	@Test
	public void checksInOnlyAfterIdentityIsVerified() {
		openFromList(2);
		assertTrue(d.view("ll_ruzhu_bottom").isShown());
		d.tap("ll_ruzhu");
		// Check-in is refused before identity is verified, and the order stays at 220.
		assertEquals("请确认入住人为本人,并且已核实身份!", ShadowToast.getTextOfLatestToast());
		assertEquals("220", order("o9002").getString("orderstatus"));
		d.back();
		// 前台核实了身份
		order("o9002").getJSONArray("lodgerList").getJSONObject(0).put("verifyStatus", "4");
		d.item("hotel_orders_listview", 2);
		assertTrue(d.until(3000, () -> d.view("order_detail_view").isShown()));
		// Clears earlier service starts so the next started service must come from this check-in.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		d.tap("ll_ruzhu");
		assertTrue(d.until(3000, () -> d.view("ll_bluekey_bottom").isShown() && !d.view("ll_ruzhu_bottom").isShown()));
		assertEquals("310", order("o9002").getString("orderstatus"));
		// Check-in stores the house's lock code in preferences, then starts OpenDoorService.
		assertEquals("B4C3D2", GarvelinApplication.getApplication().getSPValue("sp_blueLockCode"));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(OpenDoorService.class.getName(), service.getComponent().getClassName());
		d.tap("blue_key_button");
		assertTrue(d.current() instanceof BluetoothKeyActivity);
	}

	@Test
	public void checksOutOnlyFromTheDepartureDate() {
		// 我的房间 o9001 两天后才离店：只提示，不退房
		d.tap("my_room_frameLayout");
		assertTrue(d.until(3000, () -> d.view("ll_bluekey_bottom").isShown()));
		d.tap("refund_room_button");
		// o9001 leaves in two days, so the dialog only warns and the status stays 320.
		assertTrue(text("title_text").contains("还有2天"));
		assertEquals("320", order("o9001").getString("orderstatus"));
		d.tap("dailog_cancle");
		d.back();
		openFromList(3);
		d.tap("refund_room_button");
		assertEquals("确定退房？", text("title_text"));
		d.tap("dailog_verify");
		// Confirming sends the checkout request, which sets o9004 to 410 before the dialog shows
		// the submitted text.
		assertTrue(d.until(3000, () -> "410".equals(order("o9004").getString("orderstatus"))));
		assertTrue(d.until(3000, () -> text("title_text").equals("退房申请已提交！")));
	}

	@Test
	public void leadsToVerificationAndReview() {
		openFromList(2);
		d.tap("ll_shenfen");
		assertTrue(d.current() instanceof SetPasswordActivity);
		assertEquals("o9002", d.current().getIntent().getStringExtra("guid"));
		d.back();
		// Four backs leave the verification screen, the detail, the order list and the booking
		// page, returning to the home screen.
		d.back();
		d.back();
		d.back();
		d.tap("my_room_frameLayout");
		assertTrue(d.until(3000, () -> d.view("order_detail_view").isShown()));
		d.tap("hotel_nearby_button");
		assertTrue(d.current() instanceof RemarkOrPhotoActivity);
	}

	/** 详情按订单状态显示不同的底栏、余款名称与消费明细 */
	@Test
	public void detailDependsOnStatus() {
		Backend b = Driver.backend();
		// A new order five to six days ahead for the first user in house h1002, to test a status
		// the seed data lacks.
		JSONObject booked = b.hotels.newOrder(b.table("users").getJSONObject(0), b.hotels.house("h1002"),
				LocalDate.now().plusDays(5), LocalDate.now().plusDays(6));
		// Columns: order guid, balance label, which bottom bar is shown, balance text.
		String[][] cases = { { booked.getString("guid"), "应付款", "ruzhu", "¥" + booked.getIntValue("zje") },
				{ "o9002", "订单余额", "ruzhu", "¥0" }, { "o9004", "订单余额", "key", "¥60" }, { "o9003", "订单余额", "done", "¥0" } };
		for (String[] c : cases) {
			d.start(OrderDetailActivity.class, new Intent().putExtra("flag", 3).putExtra("ddguid", c[0]));
			assertTrue(c[0], d.until(3000, () -> d.view("order_detail_view").isShown()));
			assertEquals(c[1], text("yk_name_text"));
			assertEquals(c[3], text("txt_yk"));
			assertEquals(c[2].equals("ruzhu"), d.view("ll_ruzhu_bottom").isShown());
			assertEquals(!c[2].equals("ruzhu"), d.view("ll_bluekey_bottom").isShown());
			assertEquals(!c[2].equals("ruzhu"), d.view("order_consumption").isShown());
			// The checkout button stops being clickable only for the finished order (done).
			assertEquals(!c[2].equals("done"), d.view("refund_room_button").isClickable());
		}
	}
}
