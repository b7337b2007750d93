/*
 * Exercises account flows end to end through Driver against the test backend. Each test drives
 * screens as a user would, then checks the backend's user record, shared preferences, toasts and
 * push tags. setUp copies the seed user's record and clears static login fields. tearDown ends
 * every activity and writes the copy back, so a new password or nickname does not carry into the
 * next test. Helpers reach the home screen from the welcome screen, log in on the login screen and
 * open the profile.
 */
package com.garvelin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;
import com.garvelin.Driver;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.LoginActivity;
import com.garvelin.activity.WelcomeActivity;
import com.garvelin.activity.myinfo.MydataActivity;
import com.garvelin.activity.myinfo.PasswordSetActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.handler.BaseHandler;
import com.garvelin.model.LoginModel;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

/** 账号：注册、登录、验证码、自动登录、资料、头像、退出、改密码、找回密码，及其依靠的规则 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static final String PHONE = "13800138000";
	private Driver d;
	private Backend b;
	/**
	 * Copy of the seed user's fields taken before each test. putAll in tearDown writes them back
	 * but does not remove keys a test added.
	 */
	private JSONObject seedUser;

	@Before
	public void setUp() {
		d = new Driver();
		b = Driver.backend();
		seedUser = (JSONObject) user(PHONE).clone();
		LoginInfo.token = "";
		LoginInfo.mobilephone = "";
		// The Driver already clears token and phone; the cached profile model is cleared too, so
		// no test starts with the previous user's profile.
		LoginInfo.UserInfoModel = null;
	}

	@After
	public void tearDown() {
		d.finishAll();
		user(PHONE).putAll(seedUser);
	}

	// ---- 作业 ----

	@Test
	public void registerWithSmsCode() {
		home();
		d.tap("circle_touxiang");
		d.type("edt_phone_number", "13700137001");
		// An unregistered number switches the button to register mode, which hides the
		// forgot-password link and shows the code row, as the next asserts check.
		d.until(3000, () -> "注册".equals(text("login_button")));
		assertEquals(View.GONE, d.view("txt_forget_password").getVisibility());
		assertEquals(View.VISIBLE, d.view("rl_verification_code").getVisibility());
		d.type("edt_password", "pw7001");
		d.tap("txt_verification_code");
		// The backend records each code it sends under the phone number, so the test reads the
		// code from there.
		d.until(3000, () -> b.smsCodes.containsKey("13700137001"));
		// 离开去看短信，再回来：验证码框还在
		android.app.Instrumentation phone = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		// Instrumentation runs the activity's own onPause and onResume without another screen
		// being started.
		phone.callActivityOnPause(d.current());
		phone.callActivityOnResume(d.current());
		assertTrue(d.view("rl_verification_code").isShown());
		d.type("edt_code", b.smsCodes.get("13700137001"));
		d.tap("login_button");
		d.until(5000, LoginInfo::isLogin);
		d.settle(300);
		// The backend stores the MD5 of the chosen password.
		assertEquals(Backend.md5("pw7001"), user("13700137001").getString("pwd"));
		// Only the main screen remains, so the login screen finished itself after registering.
		assertEquals(1, d.stack.size());
		assertTrue(d.current() instanceof AppMainActivity);
		assertEquals("13700137001", prefs(LoginInfo.UNM));
		// The phone becomes a push tag, which is what pushes() matches before broadcasting.
		assertTrue(JPushInterface.tags.contains("13700137001"));
	}

	@Test
	public void loginWithPassword() {
		home();
		login(PHONE, "123456");
		assertEquals("小林", text("txt_tip"));
		assertTrue(JPushInterface.tags.contains(PHONE));
	}

	@Test
	public void loginWithSmsCodeSetsNewPassword() {
		home();
		d.tap("circle_touxiang");
		d.type("edt_phone_number", PHONE);
		d.settle(500);
		d.tap("txt_forget_password");
		d.tap("txt_verification_code");
		d.until(3000, () -> b.smsCodes.containsKey(PHONE));
		d.type("edt_code", b.smsCodes.get(PHONE));
		d.type("edt_password", "new888");
		d.tap("login_button");
		assertTrue(d.until(5000, () -> d.current() instanceof AppMainActivity && LoginInfo.isLogin()));
		assertEquals(Backend.md5("new888"), user(PHONE).getString("pwd"));
		assertEquals(Backend.md5("new888"), prefs(LoginInfo.PASS_WORD));
	}

	@Test
	public void autoLoginAtNextStartShowsNameAndAvatar() {
		home();
		login(PHONE, "123456");
		// Ending every activity and making a new Driver acts as a restart. The static token and
		// phone are cleared, but saved preferences stay, and auto-login reads them.
		d.finishAll();
		// The avatar URL is set on the backend while the app is down, so the new start has to
		// fetch it.
		user(PHONE).put("logoPath", b.fileUrl("head1001.jpg"));
		b.files.put("head1001.jpg", new byte[] { 1 });
		LoginInfo.token = "";
		LoginInfo.mobilephone = "";
		// Clearing sent means the download check below sees only this start's requests.
		b.sent.clear();
		d = new Driver();
		home();
		assertTrue(d.until(5000, () -> "小林".equals(text("txt_tip"))));
		assertTrue(LoginInfo.isLogin());
		// The avatar view carries its image URL as its tag.
		assertEquals(b.fileUrl("head1001.jpg"), d.view("circle_touxiang").getTag());
		assertTrue(d.until(3000, () -> b.sent.contains("下载 head1001.jpg")));
	}

	@Test
	public void profileAndNickname() {
		profile();
		assertEquals("林小青", text("txt_user_name"));
		assertEquals("小林", text("txt_user_nickname"));
		assertEquals(PHONE, text("txt_user_idphone"));
		d.tap("rl_nickname");
		d.type("et_changebalance", "青青");
		d.tap("btn_positiveButton");
		assertTrue(d.until(3000, () -> "青青".equals(user(PHONE).getString("username"))));
		// The nickname update must leave the avatar field as it was, empty for the seed user.
		assertEquals("", user(PHONE).getString("logoPath"));
		assertEquals("修改昵称成功!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void avatarFromCameraThenGallery() {
		profile();
		// The same flow runs twice, camera and then gallery. Each round waits until logoPath
		// differs from its value before that round, so the second round needs a fresh upload.
		for (String source : new String[] { "ll_picphone", "ll_picselector" }) {
			String before = user(PHONE).getString("logoPath");
			d.tap("rl_headportrait");
			d.tap("iv_image");
			d.tap(source);
			// Uploads are held for up to five seconds during the confirm tap. A click that returns
			// in under three seconds shows the upload does not run on the main thread.
			assertTrue(source, d.tapWhileUploadHeld("layout_right") < 3000);
			assertTrue(source, d.until(8000, () -> !before.equals(user(PHONE).getString("logoPath"))));
			String url = user(PHONE).getString("logoPath");
			// The file named at the end of the new URL must be stored on the backend.
			assertNotNull(b.files.get(url.substring(url.lastIndexOf('/') + 1)));
			assertEquals(url, LoginInfo.UserInfoModel.getLogoPath());
			assertEquals("小林", user(PHONE).getString("username"));
		}
	}

	@Test
	public void logout() {
		profile();
		d.tap("rl_logout");
		d.tap("dailog_verify");
		assertFalse(LoginInfo.isLogin());
		assertTrue(d.current() instanceof AppMainActivity);
		assertEquals("您还没有登录", text("txt_tip"));
		// true is the default read here, so a missing key fails the test as well.
		assertFalse(SharedPreferencesHelper.getBoolean(RuntimeEnvironment.getApplication(), LoginInfo.IS_AUTO_lOGIN, true));
	}

	@Test
	public void changePassword() {
		profile();
		d.tap("rl_change_password");
		d.type("et_oldpassword", "123456");
		d.type("et_newpassword", "abc999");
		d.type("et_querypassword", "abc999");
		d.tap("queryLayout");
		// Success returns to the profile screen.
		assertTrue(d.until(3000, () -> d.current() instanceof MydataActivity));
		assertEquals(Backend.md5("abc999"), user(PHONE).getString("pwd"));
		// The saved password is updated too, so the next auto-login uses the new one.
		assertEquals(Backend.md5("abc999"), prefs(LoginInfo.PASS_WORD));
	}

	@Test
	public void recoverPasswordWithSmsCode() {
		profile();
		d.tap("rl_change_password");
		d.tap("txt_topRight");
		// The screen shows the phone number masked in its middle four digits.
		assertEquals("138****8000", text("et_oldpassword"));
		d.tap("get_verificode");
		d.until(3000, () -> b.smsCodes.containsKey(PHONE));
		d.type("et_verificode", b.smsCodes.get(PHONE));
		d.tap("txt_next");
		d.type("et_inputpassword", "zz1234");
		d.type("et_inputquerypsd", "zz1234");
		d.tap("queryLayout");
		assertTrue(d.until(3000, () -> d.current() instanceof MydataActivity));
		assertEquals(Backend.md5("zz1234"), user(PHONE).getString("pwd"));
		assertEquals(Backend.md5("zz1234"), prefs(LoginInfo.PASS_WORD));
		assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
	}

	// ---- 规则与错误路径 ----

	@Test
	public void recoveredPasswordAndItsConfirmationMustMatch() {
		// Starts the password screen directly with a code the backend already holds, skipping the
		// SMS step.
		b.smsCodes.put(PHONE, "135790");
		d.start(PasswordSetActivity.class, new Intent().putExtra("code", "135790").putExtra("phoneNum", PHONE));
		d.type("et_inputpassword", "zz1234");
		d.type("et_inputquerypsd", "zz1243");
		d.tap("queryLayout");
		d.settle(500);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// The mismatch must leave the stored password unchanged.
		assertEquals(Backend.md5("123456"), user(PHONE).getString("pwd"));
	}

	@Test
	public void wrongPasswordOrCodeIsRefusedAndShown() {
		home();
		d.tap("circle_touxiang");
		d.type("edt_phone_number", PHONE);
		// Waits for the button to show login mode before entering a password.
		d.until(3000, () -> "登录".equals(text("login_button")));
		d.type("edt_password", "000000");
		d.tap("login_button");
		assertTrue(d.until(3000, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(LoginInfo.isLogin());
		// 未注册的号码：按钮变为注册，验证码错时不注册
		d.type("edt_phone_number", "13700137002");
		d.until(3000, () -> "注册".equals(text("login_button")));
		d.type("edt_code", "000000");
		d.tap("login_button");
		assertTrue(d.until(3000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
		// No user record may exist for the unregistered number after a wrong code.
		assertEquals(null, user("13700137002"));
		assertTrue(d.current() instanceof LoginActivity);
	}

	@Test
	public void wrongOldPasswordIsRefusedOnTheScreen() {
		profile();
		d.tap("rl_change_password");
		d.type("et_oldpassword", "654321");
		d.type("et_newpassword", "abc999");
		d.type("et_querypassword", "abc999");
		d.tap("queryLayout");
		// This refusal shows in the title_text view rather than in a toast.
		assertEquals("密码错误", text("title_text"));
		assertEquals(Backend.md5("123456"), user(PHONE).getString("pwd"));
	}

	@Test
	public void requestWithoutValidTokenIsRefused() {
		home();
		login(PHONE, "123456");
		// Clearing the backend's sessions makes the app's token invalid while the app still counts
		// itself logged in. The request behind the next tap must then be refused with a toast.
		b.sessions.clear();
		d.tap("circle_touxiang");
		assertTrue(d.until(3000, () -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void refusalMessageReachesHandlerScreens() {
		LoginModel refused = new LoginModel();
		refused.setRetCode(2);
		refused.setMsg("密码错误");
		// checkMOdel must return an error whose message is the model's msg.
		assertEquals("密码错误", BaseHandler.checkMOdel(refused).getMessage());
	}

	// ---- 辅助 ----

	private void home() {
		d.start(WelcomeActivity.class);
		// WelcomeActivity moves on to the main screen by itself; up to five seconds are allowed
		// for that.
		assertTrue(d.until(5000, () -> d.current() instanceof AppMainActivity));
	}

	private void login(String phone, String pwd) {
		d.tap("circle_touxiang");
		d.type("edt_phone_number", phone);
		d.type("edt_password", pwd);
		d.tap("login_button");
		// Success needs both the main screen on top and LoginInfo reporting a login.
		assertTrue(d.until(5000, () -> d.current() instanceof AppMainActivity && LoginInfo.isLogin()));
	}

	private void profile() {
		home();
		login(PHONE, "123456");
		d.tap("circle_touxiang");
		// The profile screen counts as ready once its phone number field shows the seed phone.
		assertTrue(d.until(3000, () -> PHONE.equals(text("txt_user_idphone"))));
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private String prefs(String key) {
		return SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), key, "");
	}

	private JSONObject user(String phone) {
		// Finds a user by phone in the backend's users table. It returns null when there is none,
		// which the wrong-code test relies on.
		return Backend.find(b.table("users"), "mobilephone", phone);
	}
}
