/*
 * Tests the room detail screen, its per-day price calendar and the full-screen photo pages. Rooms
 * are reached through Steps.hotel and the first child of the expanded list, and the checks read
 * view text, screen dumps or adapter cells. Two tests change a shared backend fixture and restore
 * it in finally so that later tests see the seed data. The last test sends a large PNG through
 * KquRequest and checks that it is decoded no wider than the thumbnail dimension.
 */
package com.garvelin.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.HotelCalenderPriceActivity;
import com.garvelin.activity.HotelRoomDetailActivity;
import com.garvelin.activity.HousePhotoActivity;
import com.garvelin.main.R;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.RequestType;
import com.android.volley.toolbox.ImageLoader;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 一间房：照片、设施、政策、故事；按日的房价日历；全屏看照片 */
@RunWith(RobolectricTestRunner.class)
public class RoomDetailTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
	}

	@Test
	public void oneRoomItsCalendarAndItsPhotosFullScreen() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(2));
		d.item("hotel_infor_expandList", 1);
		d.tap("content_layout");
		assertTrue(d.current() instanceof HotelRoomDetailActivity);
		// Room details load asynchronously, so the test waits for the title to appear.
		assertTrue(d.until(5000, () -> Steps.text(d, "room_title_text").equals("801房 8楼 A栋")));
		assertEquals("￥254", Steps.text(d, "room_salary_text"));
		assertEquals("有早 /宽带 /现代 /城景大床", Steps.text(d, "txt_housemsg"));
		String screen = d.screen();
		assertTrue(screen, screen.contains("tv_key \"床型详情\"\n  tv_room_grid_value \"1.8米1张\""));
		assertTrue(screen, screen.contains("txt_title \"折扣\"\n  txt_content \"85%\""));
		assertTrue(screen, screen.contains("tv_admissiontitle \"押金\"\n  tv_admissioncontext \"100元，离店时退还\""));
		assertEquals("这间房间的窗外可以看到城市的灯火。", Steps.text(d, "txt_fjgs"));
		// The gallery counter starts at the first of three photos.
		assertEquals("1/3", Steps.text(d, "title_postion"));

		d.tap("price_calender_image");
		assertTrue(d.current() instanceof HotelCalenderPriceActivity);
		LocalDate today = LocalDate.now();
		// The last day of next month is the last day that has a price.
		LocalDate end = today.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth());
		// Monday carries the same discounted ¥254 shown on the room list.
		assertTrue(d.until(5000, () -> day(mon).endsWith("¥254")));
		assertTrue(day(mon.plusDays(5)).endsWith("¥305"));
		// o9001 今明两晚住着这间；日历只到下个月底，再往后的日子没有价格
		assertEquals("今天\n满", day(today));
		assertTrue(day(end).contains("¥"));
		// The day after the range shows only a newline, with no price.
		assertTrue(day(end.plusDays(1)).endsWith("\n"));
		d.back();

		// Touching the middle of the photo opens it full screen with the same counter.
		d.touch("hotel_room_photo_item", 0.5f, 0.5f);
		assertTrue(d.current() instanceof HousePhotoActivity);
		assertEquals("1/3", Steps.text(d, "title_postion"));
		d.back();
		d.tap("fl_story");
		assertTrue(d.current() instanceof HousePhotoActivity);
		assertEquals("1/2", Steps.text(d, "title_postion"));
	}

	/** 只有户型图、没有实景照片的房间：实景页显示 1/1，滑动不崩溃 */
	@Test
	public void aRoomWithoutPhotosCanStillBeSwiped() {
		// The fixture object is changed in place, so the finally block has to put back the
		// original count.
		JSONObject detail = Driver.backend().data.getJSONObject("roomDetail");
		int photos = detail.getIntValue("roomPics");
		detail.put("roomPics", 0);
		try {
			openRoom();
			assertEquals("1/1", Steps.text(d, "title_postion"));
			((ViewPager) d.view("room_detail_pager_gallery")).setCurrentItem(1);
			d.settle(100);
			assertEquals("1/1", Steps.text(d, "title_postion"));
		} finally {
			detail.put("roomPics", photos);
		}
	}

	/** 酒店 cs001 下周一起两晚，打开第一间房 */
	private void openRoom() {
		LocalDate mon = Steps.monday();
		Steps.hotel(d, "cs001", mon, mon.plusDays(2));
		d.item("hotel_infor_expandList", 1);
		d.tap("content_layout");
		// Room details load asynchronously, so every caller waits here for the title.
		assertTrue(d.until(5000, () -> Steps.text(d, "room_title_text").equals("801房 8楼 A栋")));
	}

	/** 价格日历上某天的格子 */
	private String day(LocalDate date) {
		GridView grid = (GridView) d.view("priceview");
		LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
		// Same indexing as the hotel calendar: 7 cells come first, then days counted from this
		// week's Sunday.
		int position = 7 + (int) ChronoUnit.DAYS.between(sunday, date);
		// Passing null as convertView makes the adapter build a fresh cell, which works even when
		// the grid has not laid it out.
		return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
	}

	/** 景观写作"城景、园景"的房间：设施格照常列出，不崩溃 */
	@Test
	public void aLandscapeOfTwoViewsStillShowsTheRoomFacilities() {
		JSONObject house = Driver.backend().hotels.house("h1001");
		// "、" joins two landscapes, so the value no longer matches a single-landscape entry.
		house.put("jingguan", "城景、园景");
		try {
			openRoom();
			String screen = d.screen();
			assertTrue(screen, screen.contains("tv_key \"景观\"") && screen.contains("tv_key \"床型详情\""));
		} finally {
			house.put("jingguan", "城景");
		}
	}

	/** 房间的图片按缩略图的大小（dimen 换成像素）解码，大图不会原样解码 */
	@Test
	public void roomPicturesAreDecodedAtThumbnailSize() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		// An 800×600 image, much wider than a thumbnail, is what gets served.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		Driver.backend().files.put("big-room.png", png.toByteArray());
		// An array gives the anonymous listener a slot it can write into and the lambda below can
		// read.
		android.graphics.Bitmap[] got = new android.graphics.Bitmap[1];
		KquRequest request = new KquRequest(Driver.backend().fileUrl("big-room.png"));
		request.setImageListener(new ImageLoader.ImageListener() {
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				got[0] = response.getBitmap();
			}

			public void onErrorResponse(com.android.volley.VolleyError error) {
			}
		});
		request.httpRequest(RequestType.imageRequest);
		assertTrue(d.until(5000, () -> got[0] != null));
		int width = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.image_thumb_width);
		// The bitmap width must not exceed the thumbnail dimension converted to pixels.
		assertTrue(got[0].getWidth() + " > " + width, got[0].getWidth() <= width);
	}
}
