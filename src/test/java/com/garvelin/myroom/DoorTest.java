/*
 * Drives the hotel app under Robolectric to check the door lock flow from login to relock. The
 * static login helper, which MyRoomTest also calls, starts the main screen, runs a caller hook and
 * then signs in as the seeded guest. Tests then call the admin door endpoint for house h1001 and
 * wait for the door screen, or drive OpenDoorService and BluetoothLeService directly. Teardown
 * restores the lock code, closes every screen and logs out, so each test starts from the same
 * backend and login state. scanThreads inspects live thread stacks to count the service's scan
 * threads.
 */
package com.garvelin.myroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.fsrk.blesdk.BluetoothLeService;

import com.garvelin.Driver;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.opendoor.OpenDoorActivity;
import com.garvelin.common.BluetoothCommon;
import com.garvelin.common.LoginInfo;
import com.garvelin.common.OpenDoorService;

/** 开房门：登录带回房间门锁，开门服务找到门锁、发开门密码，开门后自动关门；密码不对时门锁拒绝 */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {

	/**
	 * A fresh Driver for each test, because JUnit creates a new instance per test method.
	 */
	private final Driver d = new Driver();

	/** 打开应用，从首页登录（种子用户 o9001 在住 h1001） */
	static void login(Driver d, Runnable beforeLogin) {
		// The hook runs after the app is up but before the login taps, so a test can change
		// Bluetooth state before login.
		d.start(AppMainActivity.class);
		beforeLogin.run();
		d.tap("circle_touxiang");
		d.type("edt_phone_number", "13800138000");
		d.type("edt_password", "123456");
		d.tap("login_button");
		// Login counts as done only when LoginInfo reports a session and the main activity is back
		// in front.
		assertTrue(d.until(5000, () -> LoginInfo.isLogin() && d.current() instanceof AppMainActivity));
	}

	@After
	public void tearDown() throws Exception {
		// Puts the code for house h1001 back to A1B2C3, because aWrongCodeIsRefused changes it.
		Driver.admin("/admin/door?house=h1001&code=A1B2C3");
		Driver.admin("/admin/door");
		d.finishAll();
		// LoginInfo state outlives the test, so logging out keeps the next test from starting
		// signed in.
		LoginInfo.outLogin(RuntimeEnvironment.getApplication());
	}

	@Test
	public void opensTheDoorThenClosesIt() throws Exception {
		// 蓝牙还在打开中：扫描启动不了，开门服务之后再试
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		login(d, () -> {
			// With BLE scanning unavailable and the adapter still turning on, the first scan
			// attempt cannot start.
			shadowOf(adapter).setBleScanAlwaysAvailable(false);
			shadowOf(adapter).setState(BluetoothAdapter.STATE_TURNING_ON);
		});
		Driver.admin("/admin/door?house=h1001");
		d.settle(1500);
		// After 1.5 s with the admin door call already made, the door screen must still be absent.
		assertFalse(d.current() instanceof OpenDoorActivity);
		// Switching the adapter on is what lets the service's later retry find the lock.
		shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
		assertTrue(d.until(5000, () -> d.current() instanceof OpenDoorActivity && d.view("layout_btn").isShown()));
		assertEquals("0801", ((TextView) d.view("txt_house")).getText().toString());
		d.tap("ll_open");
		// The flag is read right after the tap, so the open must happen within the tap.
		assertTrue(BluetoothLeService.doorOpen);
		assertTrue(d.view("layout_opened").isShown());
		// The 6 s limit leaves room for the 3 s auto-lock and the return to the main screen.
		assertTrue(d.until(6000, () -> !BluetoothLeService.doorOpen && d.current() instanceof AppMainActivity));
	}

	/** 开门后马上关掉开门界面：门锁照样在 3 秒后锁上 */
	@Test
	public void leavingTheScreenRightAfterOpeningStillLocksTheDoor() throws Exception {
		// 像手机上那样：解绑服务时不回调 onServiceDisconnected
		shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
		login(d, () -> {});
		Driver.admin("/admin/door?house=h1001");
		assertTrue(d.until(5000, () -> d.current() instanceof OpenDoorActivity && d.view("layout_btn").isShown()));
		d.tap("ll_open");
		d.tap("layout_x");
		assertTrue(d.until(6000, () -> !BluetoothLeService.doorOpen));
	}

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		login(d, () -> {});
		// 酒店改了门锁的开门密码，应用里存的钥匙作废
		Driver.admin("/admin/door?house=h1001&code=0A0B0C");
		assertTrue(d.until(5000, () -> d.current() instanceof OpenDoorActivity
				&& "开门密码错误，请联系前台".equals(((TextView) d.view("txt_connecting")).getText().toString())));
		assertFalse(d.view("layout_btn").isShown());
		assertFalse(BluetoothLeService.doorOpen);
	}

	/** 开门服务再被启动也只有一个扫描线程，服务销毁后它随之结束 */
	@Test
	public void theServiceScansOnOneThreadUntilItIsDestroyed() {
		// 登录后应用已起了开门服务，蓝牙服务绑到门锁替身
		login(d, () -> {});
		// Lets the services started by login get going before the baseline thread count is taken.
		d.settle(300);
		int before = scanThreads();
		ServiceController<OpenDoorService> service = Robolectric.buildService(OpenDoorService.class).create();
		service.startCommand(0, 1);
		// Two start commands with different start ids check that a second start does not add a
		// second scan thread.
		service.startCommand(0, 2);
		assertTrue(d.until(2000, () -> scanThreads() > before));
		// Waits a little longer so that a second thread, if one were started, would show up in the
		// count.
		d.settle(300);
		assertEquals(before + 1, scanThreads());
		service.destroy();
		assertTrue(d.until(3000, () -> scanThreads() == before));
	}

	/** 蓝牙服务初始化失败（它拿不到蓝牙）：开门服务自行停下，应用不崩 */
	@Test
	public void theServiceStopsItselfWhenTheBluetoothServiceFailsToStart() {
		Application app = RuntimeEnvironment.getApplication();
		BluetoothLeService noBluetooth = new BluetoothLeService();
		// attachBaseContext is protected, so reflection sets the base context to a wrapper that
		// returns null for BLUETOOTH_SERVICE only.
		ReflectionHelpers.callInstanceMethod(ContextWrapper.class, noBluetooth, "attachBaseContext",
				ClassParameter.from(Context.class, new ContextWrapper(app) {
					@Override
					public Object getSystemService(String name) {
						return BLUETOOTH_SERVICE.equals(name) ? null : super.getSystemService(name);
					}
				}));
		// Binding to BluetoothLeService now yields this instance's binder, so OpenDoorService
		// binds to the service that has no Bluetooth.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothLeService.class),
				new ComponentName(app, BluetoothLeService.class), noBluetooth.onBind(null));
		ServiceController<OpenDoorService> service = Robolectric.buildService(OpenDoorService.class).create();
		// Only create() is called, so the self-stop must happen during creation.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	private static int scanThreads() {
		int n = 0;
		// Takes one snapshot of all live threads and counts those with any frame from the nested
		// ScanDeviceThread class.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(OpenDoorService.class.getName() + "$ScanDeviceThread")) {
					n++;
					// Stops at the first match so a thread with several such frames is counted
					// once.
					break;
				}
			}
		}
		return n;
	}

	@Test
	public void codeFrameCarriesTheCodeAndItsXorByte() {
		// Expected frame: the command byte 0xA1, then the code bytes A1 B2 C3, then their XOR:
		// 0xA1^0xA1=0x00, ^0xB2=0xB2, ^0xC3=0x71.
		assertArrayEquals(new byte[] { (byte) 0xA1, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) (0xA1 ^ 0xA1 ^ 0xB2 ^ 0xC3) },
				BluetoothCommon.getInstance().getSendBytes((byte) 0xA1, "A1B2C3"));
	}
}
