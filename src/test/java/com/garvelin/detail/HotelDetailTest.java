/*
 * Drives the hotel screen on Robolectric through a shared Driver: open a hotel with Steps, tap
 * views by id, then assert on the activity, view text or started intents. The album test switches
 * photo categories and back. The other test uses a system property to inject nearby places, then
 * walks through the detail tabs, the call dialog and street view. Each test builds its own Driver,
 * and tearDown closes every activity and drops the property so later tests start clean.
 */
package com.garvelin.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.garvelin.Driver;
import com.garvelin.activity.HotelInforPhotoAlbumActivity;
import com.garvelin.activity.HotelSerchDetailActivity;
import com.garvelin.activity.MapStreetSwithActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 酒店相册按类别看；简介、周边交通与景点、设施服务；打电话；街景 */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {

	/**
	 * A new Driver comes with each test instance, so activities never carry over between tests.
	 */
	private final Driver d = new Driver();

	@After
	public void tearDown() {
		// The property must be removed here, or the injected places would reach every test that
		// runs afterwards in the same JVM.
		System.clearProperty("garvelin.pois");
		d.finishAll();
	}

	@Test
	public void albumByCategory() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(1));
		d.tap("header_image_photo");
		assertTrue(d.current() instanceof HotelInforPhotoAlbumActivity);
		// The header shows the category name with its photo count, and category index 0 is "all"
		// with seven photos.
		assertEquals("全部(7)", Steps.text(d, "header_title"));
		// The ":4" suffix selects the bottom label at index 4, the room category with three
		// photos.
		d.tap("photo_album_bottomtext:4");
		assertEquals("客房(3)", Steps.text(d, "header_title"));
		assertEquals(3, ((GridView) d.view("hotel_photo_album_gridview")).getAdapter().getCount());
		// 回到看过的类别，图片还在
		d.tap("photo_album_bottomtext:0");
		assertEquals("全部(7)", Steps.text(d, "header_title"));
		// Going back to a category already viewed must show its seven photos again and not an
		// empty grid.
		assertEquals(7, ((GridView) d.view("hotel_photo_album_gridview")).getAdapter().getCount());
	}

	@Test
	public void introductionTrafficSightsFacilitiesCallAndStreetView() {
		// Entries are separated by ";", and each one is category|name|latitude|longitude. Only one
		// sight is meant to show in the nearby tab, because the assertion below expects 莲花山公园 and
		// not 世界之窗.
		System.setProperty("garvelin.pois", "交通设施服务|会展中心地铁站|22.5420|114.0590;风景名胜|莲花山公园|22.5480|114.0590;"
				+ "风景名胜|世界之窗|22.5360|113.9730");
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(1));
		d.tap("hotel_detail_button");
		assertTrue(d.current() instanceof HotelSerchDetailActivity);
		// The introduction loads asynchronously, so the screen dump is polled for up to 3000 ms.
		assertTrue(d.until(3000, () -> d.screen().contains("content_text \"地铁1号线会展中心站步行5分钟。\"")));
		String screen = d.screen();
		assertTrue(screen, screen.contains("tv_room_grid_value \"免费WIFI\"") && screen.contains("tv_room_grid_value \"免费停车场\""));
		d.tap("subway_detail_button");
		// The remark line must come straight after the station name and start with its distance.
		assertTrue(d.screen(), d.screen().contains("content_text \"会展中心地铁站\"\n  remark_text \"距离"));
		d.tap("nearby_detail_button");
		screen = d.screen();
		assertTrue(screen, screen.contains("content_text \"莲花山公园\"") && !screen.contains("世界之窗"));

		d.tap("hotel_detail_call_phone");
		assertEquals("0755-88880001", Steps.text(d, "dailog_content_text"));
		d.view("dailog_verify").performClick();
		// The confirm button must start a dial intent, which only fills in the number, and must
		// not place a call.
		Intent dial = shadowOf(d.current()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0755-88880001", dial.getDataString());

		d.tap("street_map_layout");
		assertTrue(d.current() instanceof MapStreetSwithActivity);
		assertEquals("街景", Steps.text(d, "header_title"));
		Object panorama = Steps.field(d.view("panorama_view"), "panorama");
		assertEquals(22.5410, (Double) Steps.field(panorama, "latitude"), 1e-9);
		assertEquals(114.0596, (Double) Steps.field(panorama, "longitude"), 1e-9);
	}
}
