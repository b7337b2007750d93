/*
 * Tests the screen for a booked order, opened by guid after login on the login screen. Tests read
 * the in-memory backend order to compute expected prices and lodger counts. Teardown closes every
 * screen; login state and backend changes are not undone here.
 */
package com.garvelin.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.ruzhu.BookingOrderActivity;
import com.garvelin.activity.ruzhu.SetPasswordActivity;
import com.garvelin.common.OpenDoorService;
import com.garvelin.main.GarvelinApplication;

/** 已订订单：详情、押金、同住人、核实身份、入住并领取门锁钥匙 */
@RunWith(RobolectricTestRunner.class)
public class BookingOrderTest {

	private final Driver d = new Driver();

	@After
	public void finish() {
		d.finishAll();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private void open(String ddguid) {
		assertTrue(d.loginOnScreen());
		d.start(BookingOrderActivity.class, new Intent().putExtra("ddguid", ddguid));
		// The screen has loaded once the title is not empty.
		assertTrue(d.until(5000, () -> !text("txt_topTitle").isEmpty()));
	}

	@Test
	public void theOrderWithItsDepositAndTheStepsNotYetOpen() {
		open("o9002");
		JSONObject order = Driver.backend().hotels.order("o9002");
		assertEquals("南山海景公寓/SQ20260002", text("txt_topTitle"));
		assertEquals("¥" + order.getIntValue("zje"), text("txt_pricetotal"));
		// The discount price must be a whole number that does not start with zero.
		assertTrue(text("txt_discountPrice").matches("¥[1-9]\\d*"));
		d.tap("chb_yajin");
		d.tap("chb_yajin");
		// After two taps on the deposit box, the total is the order total minus its deposit (yj).
		assertEquals("¥" + (order.getIntValue("zje") - order.getIntValue("yj")), text("txt_pricetotal"));
		d.tap("ll_zhifu");
		assertEquals("当前不需要支付!", ShadowToast.getTextOfLatestToast());
		d.tap("ll_ruzhu");
		assertEquals("请确认入住人为本人,并且已核实身份!", ShadowToast.getTextOfLatestToast());
		d.tap("ll_shenfen");
		assertTrue(d.current() instanceof SetPasswordActivity);
		assertEquals("o9002", d.current().getIntent().getStringExtra("guid"));
		// The verification screen receives the order, hotel and first lodger ids as extras.
		assertEquals("cs002", d.current().getIntent().getStringExtra("cs_id"));
		assertEquals(order.getJSONArray("lodgerList").getJSONObject(0).getString("drGuid"), d.current().getIntent().getStringExtra("drGuid"));
	}

	@Test
	public void coLodgersThenCheckInAndReceiveTheDoorKey() {
		// 入住人与钥匙的接口属于订单详情那一部分
		assumeTrue(Driver.backend().apis.containsKey("/hotel/checkinpeople/savecheckinpeople"));
		open("o9001");
		ListView lodgers = (ListView) d.view("lv_ruzhuPerson");
		d.tap("layout_addPerson");
		d.type("edt_name", "林大青");
		d.type("edt_phone", "13900002222");
		d.tap("dailog_verify");
		// The adapter count (3) is one more than the saved lodgers (2).
		assertTrue(d.until(5000, () -> lodgers.getAdapter().getCount() == 3));
		assertEquals(2, Driver.backend().hotels.order("o9001").getJSONArray("lodgerList").size());
		// A short settle lets the list lay out its rows before a row's delete button is clicked
		// directly.
		d.settle(100);
		lodgers.getChildAt(1).findViewById(com.garvelin.main.R.id.ll_delete).performClick();
		assertTrue(d.until(5000, () -> lodgers.getAdapter().getCount() == 2));
		assertEquals(1, Driver.backend().hotels.order("o9001").getJSONArray("lodgerList").size());
		d.tap("ll_ruzhu");
		// Check-in of o9001 stores the lock code for h1001 and starts OpenDoorService.
		assertTrue(d.until(5000, () -> "A1B2C3".equals(GarvelinApplication.getApplication().getSPValue("sp_blueLockCode"))));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(OpenDoorService.class.getName(), service.getComponent().getClassName());
	}
}
