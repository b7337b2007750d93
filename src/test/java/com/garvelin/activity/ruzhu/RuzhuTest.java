/*
 * Opens the check-in page from AppMainActivity with GPS off and checks the dialog that sends the
 * user to location settings. It then reads today's orders grouped by hotel with distances and
 * opens one order's detail.
 */
package com.garvelin.activity.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garvelin.Driver;
import com.garvelin.activity.AppMainActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.main.R;

/** 首页 → 办理入住：今日订单按酒店分组并附距离；定位关着时提示打开；打开一张订单 */
@RunWith(RobolectricTestRunner.class)
public class RuzhuTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
	}

	@Test
	public void todaysOrdersByHotelWithDistance() {
		assertTrue(d.loginOnScreen());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Disabling the GPS provider on the shadow is what makes RuzhuActivity show gpsDialog.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		d.start(AppMainActivity.class);
		d.tap("ruzhu_frameLayout");
		RuzhuActivity ruzhu = (RuzhuActivity) d.current();
		assertTrue(ruzhu.gpsDialog.isShowing());
		ruzhu.gpsDialog.findViewById(R.id.txt_sure).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(d.current()).getNextStartedActivity().getAction());
		assertTrue(d.until(3000, () -> d.screen().contains("南山海景公寓(1)")));
		String screen = d.screen();
		// 默认定位在福田：福田花园酒店约 290 米可办理，南山海景公寓 13.5 公里不可办理（超过 5 公里）
		assertTrue(screen, screen.matches("(?s).*福田花园酒店\\(1\\).*距离您2\\d\\d米.*SQ20260001.*南山海景公寓\\(1\\).*距离您13.5公里.*SQ20260002.*"));
		assertTrue(screen, screen.matches("(?s).*\"可办理\".*\"不可办理\".*"));
		// Rows count groups and children together: 0 is the first hotel, 1 its order, 2 the second
		// hotel and 3 its order, which is o9002.
		d.item("ruzhu_expandablelist", 3);
		assertTrue(d.current() instanceof OrderDetailActivity);
		Intent open = d.current().getIntent();
		assertEquals("o9002", open.getStringExtra("ddguid"));
		assertEquals(2, open.getIntExtra("flag", 0));
	}
}
