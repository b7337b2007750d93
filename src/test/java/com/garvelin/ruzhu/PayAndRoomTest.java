/*
 * Robolectric tests exercise payment with a proxy payer, the uncleaned-room notice leading to a
 * room change, order search, and the launcher buttons of TestActivity. The first test moves
 * through the screens by taps and checks visibility and label text; the second clicks each
 * launcher button and reads the intent it started without letting the activity come up, then
 * checks that another screen's server reply is not handled as a version answer. After each test
 * the Driver's finishAll runs.
 */
package com.garvelin.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.garvelin.Driver;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.activity.ruzhu.BookingOrderActivity;
import com.garvelin.activity.ruzhu.DaifuActivity;
import com.garvelin.activity.ruzhu.HuanfangActivity;
import com.garvelin.activity.ruzhu.OrderSearchActivity;
import com.garvelin.activity.ruzhu.PayActivity;
import com.garvelin.activity.ruzhu.QingjieActivity;
import com.garvelin.activity.ruzhu.RuzhuActivity;
import com.garvelin.activity.ruzhu.TestActivity;
import com.garvelin.activity.ruzhu.person.RuzhuPersonActivity;
import com.garvelin.activity.ruzhu.person.ServiceAuthActivity;

/** 支付与他人代付、房间未清洁与换房、搜索订单；测试入口打开各个界面并检查版本 */
@RunWith(RobolectricTestRunner.class)
public class PayAndRoomTest {

	private final Driver d = new Driver();

	@After
	public void finish() {
		d.finishAll();
	}

	private boolean shown(String id) {
		return d.view(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void payWithAnotherPersonPayingThenChangeTheUncleanedRoomAndSearchOrders() {
		d.start(TestActivity.class);
		d.tap("button3");
		assertTrue(d.current() instanceof PayActivity);
		assertTrue(!shown("layout_daifukuan"));
		d.tap("layout_guanlian");
		// Typing 150 as the proxy amount updates the total label; confirming returns to
		// PayActivity with the proxy row now visible and carrying the same 150.
		d.type("txt_dfMoney", "150");
		assertEquals("代付总额 ￥150", ((TextView) d.view("txt_dfje")).getText().toString());
		d.tap("txt_daifu");
		assertTrue(d.current() instanceof PayActivity);
		assertTrue(shown("layout_daifukuan"));
		assertEquals("￥150", ((TextView) d.view("txt_dfkMoney")).getText().toString());
		// Back returns to TestActivity so the next launcher button can be tapped.
		d.back();

		d.tap("button5");
		assertTrue(((TextView) d.view("txt_qijie")).getText().toString().contains("尚未完成清洁"));
		d.tap("txt_sshf");
		assertTrue(d.current() instanceof HuanfangActivity);
		assertTrue(!shown("btn_sure"));
		ListView rooms = (ListView) d.view("list_room");
		// getChildAt counts only laid-out rows, so the third room row must be on screen; tapping
		// its change button reveals the confirm button once the settle has passed.
		rooms.getChildAt(2).findViewById(com.garvelin.main.R.id.btn_huan).performClick();
		d.settle(100);
		assertTrue(shown("btn_sure"));

		d.start(OrderSearchActivity.class);
		// One typed character filters the city list down to a single match, 深圳.
		d.type("edt_search", "深");
		ListView found = (ListView) d.view("lv");
		assertTrue(shown("lv"));
		assertEquals(1, found.getAdapter().getCount());
		assertEquals("深圳", found.getAdapter().getItem(0));
	}

	/** 按下按钮，返回它启动的界面（不等界面起来） */
	private Class<?> opens(String button) throws ClassNotFoundException {
		// performClick is used in place of the Driver's tap, and getNextStartedActivity removes
		// the intent it returns from Robolectric's queue, so each call sees only the intent its
		// own button produced.
		d.view(button).performClick();
		return Class.forName(shadowOf(d.current()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theTestLauncherOpensEachScreenAndChecksTheVersion() throws Exception {
		TestActivity test = d.start(TestActivity.class);
		assertEquals("当前版本1.0", ((TextView) d.view("text")).getText().toString());
		assertEquals(RuzhuActivity.class, opens("button1"));
		assertEquals(BookingOrderActivity.class, opens("button2"));
		assertEquals(PayActivity.class, opens("button3"));
		assertEquals(DaifuActivity.class, opens("button4"));
		assertEquals(QingjieActivity.class, opens("button5"));
		assertEquals(HuanfangActivity.class, opens("button6"));
		assertEquals(HotelSerchActivity.class, opens("button7"));
		// Both photo entry and manual entry open RuzhuPersonActivity.
		assertEquals(RuzhuPersonActivity.class, opens("buttonpz"));
		assertEquals(RuzhuPersonActivity.class, opens("buttonhand"));
		assertEquals(ServiceAuthActivity.class, opens("buttonService"));
		// 别的界面的应答（这里是没有订单号的订单详情被拒）不交给版本处理
		d.tap("button2");
		assertTrue(d.until(5000, () -> "今日订单数据返回异常！".equals(ShadowToast.getTextOfLatestToast())));
		// The launcher must still be running after the rejected order-detail reply has arrived.
		assertFalse(test.isFinishing());
		// Back closes the booking screen so that buttonVersion is tapped on the launcher.
		d.back();
		// 版本已是最新：进入首页
		d.tap("buttonVersion");
		assertTrue(d.until(5000, () -> d.current() instanceof AppMainActivity));
	}
}
