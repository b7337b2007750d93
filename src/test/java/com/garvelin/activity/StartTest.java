/*
 * Drives the app from WelcomeActivity through its version check, and the backend's version record
 * picks the path. With no newer code the app lands on AppMainActivity; with a newer code a dialog
 * offers download or cancel. Tests that change the backend data put it back, in tearDown or a
 * finally block, because Driver.backend() is one object read by every test in the process. The
 * last test starts AppMainActivity directly and checks that its tiles switch pages.
 */
package com.garvelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garvelin.Driver;

import backend.Backend;

/** 启动：版本检查之后进主界面；服务器版本更新时，在"取消进主界面"和"下载"之间选择；主界面的几页 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() throws Exception {
		d.finishAll();
		// Puts back the code that setVersion raises, so a later test's check reads code 1 again.
		Driver.backend().data.getJSONObject("version").put("lastestCode", 1);
	}

	@Test
	public void startReachesHomeThroughVersionCheck() {
		d.start(WelcomeActivity.class);
		assertTrue(d.until(3000, () -> d.current() instanceof AppMainActivity));
		assertEquals("您还没有登录", ((TextView) d.view("txt_tip")).getText().toString());
		assertTrue(d.view("hotel_nearby_fragment").isShown());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // 量真实的字宽
	public void newerVersionOffersDownloadOrHome() throws InterruptedException {
		Backend b = Driver.backend();
		setVersion(2);
		d.start(WelcomeActivity.class);
		assertTrue(d.until(3000, () -> d.root().findViewById(com.garvelin.main.R.id.dailog_verify) != null));
		assertEquals("最新版本：2.0", ((TextView) d.view("title_text")).getText().toString());
		assertEquals("标题一行放得下", 1, ((TextView) d.view("title_text")).getLayout().getLineCount());
		d.tap("dailog_verify");
		// The backend records each request in sent, so a download of the file that setVersion
		// placed shows the verify button started it.
		assertTrue(d.until(3000, () -> b.sent.contains("下载 garvelin.apk")));
		// 安装检查拒收替身的文件后应用会一轮接一轮重新下载：等正在下载的一轮结束，它交给主线程的下一轮随本测试一起清掉
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// getAllStackTraces is a snapshot, so only threads alive at this moment with
			// VersionManager code on their stack are joined.
			if (java.util.Arrays.toString(t.getStackTrace()).contains(com.garvelin.common.VersionManager.class.getName())) {
				t.join();
			}
		}
	}

	@Test
	public void newerOptionalVersionCancelledOpensHome() {
		setVersion(2);
		d.start(WelcomeActivity.class);
		assertTrue(d.until(3000, () -> d.root().findViewById(com.garvelin.main.R.id.dailog_cancle) != null));
		d.tap("dailog_cancle");
		assertTrue(d.until(3000, () -> d.current() instanceof AppMainActivity));
	}

	@Test
	public void versionCheckWithoutResultOpensHome() {
		// remove returns the old record, and the finally block puts it back even when the
		// assertion fails, so other tests still find version data.
		Object version = Driver.backend().data.remove("version");
		try {
			d.start(WelcomeActivity.class);
			assertTrue(d.until(3000, () -> d.current() instanceof AppMainActivity));
		} finally {
			Driver.backend().data.put("version", version);
		}
	}

	@Test
	public void homeTilesSwitchBetweenHotelFeaturedAndChatPages() {
		d.start(AppMainActivity.class);
		d.tap("hotel_tese_fragment");
		assertTrue(d.view("liao_frameLayout").isShown());
		d.tap("liao_frameLayout");
		assertTrue(d.view("zhu_frameLayout").isShown());
		d.tap("zhu_frameLayout");
		assertTrue(d.view("hotel_nearby_fragment").isShown());
	}

	/**
	 * For code 2 this sets the version string 2.0, which the dialog title shows, and puts a
	 * three-byte file under garvelin.apk for the download to fetch.
	 */
	private static void setVersion(int code) {
		Driver.backend().data.getJSONObject("version").put("lastestCode", code);
		Driver.backend().data.getJSONObject("version").put("lastestVersion", code + ".0");
		Driver.backend().files.put("garvelin.apk", new byte[] { 'a', 'p', 'k' });
	}
}
