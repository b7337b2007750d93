/*
 * Robolectric tests drive the check-in hub and the second-authentication flow through one shared
 * Driver, asserting which activity ends up current and what text it shows. The first test opens
 * the hub with different status extras to reach each review state, then leaves through the
 * top-right menu. The second recovers the authentication password by SMS code, then types a wrong
 * and a right PIN against the pin table in Driver.backend(). After each test the Driver's
 * finishAll runs and the pins object is emptied, so a PIN put there cannot leak into a later test.
 */
package com.garvelin.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.garvelin.Driver;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.SetPasswordActivity;
import com.garvelin.activity.ruzhu.BlrzActivity;
import com.garvelin.activity.ruzhu.CameraPicActivity;
import com.garvelin.activity.ruzhu.FindPwdActivity;
import com.garvelin.activity.ruzhu.FindPwdVerActivity;
import com.garvelin.activity.ruzhu.MyAuthedActivity;
import com.garvelin.activity.ruzhu.SecondAuthActivity;
import com.garvelin.activity.ruzhu.person.AuthSuccessActivity;
import com.garvelin.activity.ruzhu.person.ShenheActivity;
import com.garvelin.main.R;

/** 办理入住的状态页与审核状态；找回认证密码；二次认证后重新拍照 */
@RunWith(RobolectricTestRunner.class)
public class CheckinHubTest {

	private final Driver d = new Driver();

	@After
	public void finish() {
		d.finishAll();
		Driver.backend().data.getJSONObject("pins").clear();
	}

	/**
	 * Starts the hub with the given status extra, taps the identity-status button and returns the
	 * activity that is current afterwards; the test expects statuses 2, 3 and 5 to land on
	 * ShenheActivity and 4 on AuthSuccessActivity.
	 */
	private Activity review(int status) {
		d.start(BlrzActivity.class, new Intent().putExtra("status", status));
		d.tap("btn_identityStatus");
		return d.current();
	}

	@Test
	public void theHubAndEachReviewState() {
		d.start(BlrzActivity.class);
		d.tap("btn_qtrz_no");
		assertEquals("请先完成本人身份认证，再为其他人办理入住", ((TextView) d.view("title_text")).getText().toString());
		d.tap("dailog_cancle");
		assertEquals(ShenheActivity.class, review(2).getClass());
		assertEquals("身份审核中，请耐心等待", ((TextView) d.view("txtIDStatus")).getText().toString());
		assertEquals(ShenheActivity.class, review(5).getClass());
		assertEquals(ShenheActivity.class, review(3).getClass());
		assertEquals("审核未通过", ((TextView) d.view("txtIDStatus")).getText().toString());
		assertEquals(AuthSuccessActivity.class, review(4).getClass());
		d.back();
		assertTrue(d.current() instanceof BlrzActivity);
		d.tap("img_topRight");
		// The overflow menu is held in the activity's private popup field, so it is reached by
		// reflection and its ll_pop_2 row is clicked directly; the settle afterwards gives the
		// navigation time before AppMainActivity is checked.
		PopupWindow menu = ReflectionHelpers.getField(d.current(), "popup");
		menu.getContentView().findViewById(R.id.ll_pop_2).performClick();
		d.settle(300);
		assertTrue(d.current() instanceof AppMainActivity);
	}

	@Test
	public void recoverThePasswordThenReauthenticateAndRetakeThePhoto() {
		assertTrue(d.loginOnScreen());
		d.start(SecondAuthActivity.class);
		d.tap("txt_right");
		assertTrue(d.current() instanceof FindPwdActivity);
		d.type("edt_identityNo", "440301199001011234");
		d.type("edt_name", "林小青");
		assertTrue(d.view("btnNext").isEnabled());
		d.tap("btnNext");
		assertTrue(d.current() instanceof FindPwdVerActivity);
		// Removing any earlier code for this number means the wait below succeeds only once
		// tapping the countdown view has produced a fresh one.
		Driver.backend().smsCodes.remove("13800138000");
		d.tap("time_view");
		assertTrue(d.until(3000, () -> Driver.backend().smsCodes.containsKey("13800138000")));
		d.type("edt_identityNo", Driver.backend().smsCodes.get("13800138000"));
		d.tap("btnNext");
		assertTrue(d.current() instanceof SetPasswordActivity);
		// Three back presses unwind SetPasswordActivity, FindPwdVerActivity and FindPwdActivity to
		// reach the second-authentication screen again.
		d.back();
		d.back();
		d.back();
		assertTrue(d.current() instanceof SecondAuthActivity);
		// The PIN stored under key 1001 differs from the first six digits typed, so that attempt
		// must end in the wrong-password toast with the screen unchanged, and only the matching
		// digits open MyAuthedActivity.
		Driver.backend().data.getJSONObject("pins").put("1001", "135790");
		d.type("gv", "123456");
		assertTrue(d.until(3000, () -> "认证密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(d.current() instanceof SecondAuthActivity);
		d.type("gv", "135790");
		assertTrue(d.until(3000, () -> d.current() instanceof MyAuthedActivity));
		d.tap("btn_next");
		assertTrue(d.current() instanceof CameraPicActivity);
		// The default 0 makes a missing authKey extra fail this check, so the camera screen must
		// be started with the value 1.
		assertEquals(1, d.current().getIntent().getIntExtra("authKey", 0));
	}
}
