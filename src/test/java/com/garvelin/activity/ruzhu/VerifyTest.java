/*
 * Walks the stay-verification path from the detail of order o9002: PIN check, profile, photo,
 * choice of agent and submission, with the result arriving by push. Progress is read from the
 * lodger's verifyStatus, which reset puts back to 0. Driver.admin changes an approval or an
 * agent's online state on the backend.
 */
package com.garvelin.activity.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.garvelin.Driver;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.gridpasswordview.GridPasswordView;

/** 订单详情 → 核实身份：认证密码、我的资料、人脸照片、选客服、提交入住核实；审核结果经推送到达 */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
		Checkins.reset();
	}

	/** 今日入住订单 o9002 的详情 → 核实身份 → 输入认证密码 */
	private void enterPin(String pin) {
		assertTrue(d.loginOnScreen());
		// Stores the PIN for user 1001 first, so the typed value is checked against Checkins.PIN.
		Driver.backend().data.getJSONObject("pins").put("1001", Checkins.PIN);
		d.start(OrderDetailActivity.class, new Intent().putExtra("flag", 2).putExtra("ddguid", "o9002"));
		d.tap("ll_shenfen");
		d.type("gv", pin);
		d.settle(500);
	}

	/** 确认认证密码后：我的资料 → 拍照并确认 → 发送给所选客服 */
	private void takePhotoAndSend() {
		d.tap("btn_save");
		// Waits until the profile screen shows the lodger's name loaded from the backend before
		// tapping next.
		assertTrue(d.until(3000, () -> "林小青".equals(((TextView) d.view("edt_name")).getText().toString())));
		d.tap("btn_next");
		d.tap("btn_sure");
		d.tap("btn_send");
		d.tap("layout_one");
		d.tap("btn_sure");
	}

	@Test
	public void verifyStayAndGetResultByPush() throws Exception {
		enterPin(Checkins.PIN);
		takePhotoAndSend();
		// Submission moves verifyStatus from 0 to 2, and the approve push with status 4 below then
		// sets it to 4.
		assertTrue(d.until(5000, () -> "2".equals(Checkins.lodger().getString("verifyStatus"))));
		d.settle(300);
		assertTrue(d.current() instanceof SecondPictureUnAuthActivity);
		assertEquals(View.VISIBLE, d.view("send_success").getVisibility());
		Driver.admin("/admin/approve?guid=ap1&status=4");
		d.settle(500);
		assertEquals(View.VISIBLE, d.view("layout_hadAuth").getVisibility());
		assertEquals("林小青 13800138000", ((TextView) d.view("txt_authTime")).getText().toString());
		assertEquals("4", Checkins.lodger().getString("verifyStatus"));
	}

	@Test
	public void wrongStayPasswordIsRefused() {
		enterPin("111111");
		assertEquals("密码错误请重新输入！", ShadowToast.getTextOfLatestToast());
		// A refused PIN also leaves the gv field empty and keeps save disabled.
		assertEquals("", ((GridPasswordView) d.view("gv")).getPassWord());
		assertFalse(d.view("btn_save").isEnabled());
	}

	/** 认证密码核对通过后又删了一位：保存要等重新核对 */
	@Test
	public void editedStayPasswordIsCheckedAgain() {
		enterPin(Checkins.PIN);
		assertTrue(d.view("btn_save").isEnabled());
		// Typing five of the six digits after a match disables save again.
		d.type("gv", Checkins.PIN.substring(0, 5));
		assertFalse(d.view("btn_save").isEnabled());
	}

	@Test
	public void agentGoneOfflineIsRefused() throws Exception {
		// Agent e03 goes offline before the flow and back online in finally, so later tests see it
		// online even if this one fails.
		Driver.admin("/admin/staff?id=e03&online=0");
		try {
			enterPin(Checkins.PIN);
			takePhotoAndSend();
			assertTrue(d.until(5000, () -> "所选客服不在线，请选择在线客服".equals(ShadowToast.getTextOfLatestToast())));
			// The refusal leaves verifyStatus at the 0 that reset set.
			assertEquals("0", Checkins.lodger().getString("verifyStatus"));
		} finally {
			Driver.admin("/admin/staff?id=e03&online=1");
		}
	}
}
