/*
 * Robolectric tests drive the hotel search form, its destination, calendar, price-star and keyword
 * pickers, and the result list activity. Each test gets a fresh Driver with the search form open
 * and the stay set to the Monday-to-Tuesday cells five weeks ahead, then taps pickers and checks
 * the labels and the hotels the list reports. Helpers carry the shared steps: stay picks two
 * calendar cells, keywords and pick open the keyword page and choose inside a group, searchScreen
 * and search press search and wait for results, and names and price reduce hotels to names and
 * discounted prices.
 */
package com.garvelin.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garvelin.Driver;
import com.garvelin.activity.HotelDesActivity;
import com.garvelin.activity.HotelInforActivity;
import com.garvelin.activity.HotelSerchActivity;
import com.garvelin.activity.HotelSerchKeywordsActivity;
import com.garvelin.activity.HotelSrchNearbyActivity;
import com.garvelin.domain.HotelNearby;
import com.garvelin.model.HotelNearbyModel;
import com.garvelin.util.DateUtilFormat;

/** 酒店搜索：设条件、选城市/目的地、选关键词、附近与城市酒店列表（分页、排序、筛选） */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

	private Driver d;

	@Before
	public void open() {
		d = new Driver();
		d.start(HotelSerchActivity.class);
		// 五周后的周一到周二：别的测试今天订的房不影响这里，房价也总是平日价
		stay(FAR, FAR + 1);
	}

	@After
	public void close() {
		d.finishAll();
	}

	@Test
	public void searchByDatesPriceAndStar() {
		// day(2) and day(3) are adjacent cells, so the length label must read one night.
		stay(day(2), day(3));
		assertEquals("1", text("ruzhu_length_num"));
		d.tap("rat_salary_layout");
		// Cell 11 is tapped twice and so toggled off, leaving price cell 5 and star cell 12, which
		// the label reports as the 600-900 band and five-star.
		d.tap("ratsalary_item_framelayout:5");
		d.tap("ratsalary_item_framelayout:11");
		d.tap("ratsalary_item_framelayout:12");
		d.tap("ratsalary_item_framelayout:11");
		d.tap("rat_salary_sure");
		assertEquals("¥600-900、五星/豪华", text("xingji_jiage_text"));
		// 后天起 o9002 已退房，南山海景公寓空出的标准间不到 600，它便不在其中
		assertEquals(new HashSet<String>(Arrays.asList("蛇口港湾酒店", "香蜜湖度假酒店")), new HashSet<String>(names(search(2))));
	}

	@Test
	public void pickCityFromListsAndIndex() {
		d.tap("dest_layout");
		d.item("hotel_serch_des_gridview:2", 2);
		assertEquals("北京", text("des_text"));
		// 没有酒店的城市：列表为空；也没有它的位置关键字
		d.tap("hotel_serch_button");
		d.settle(800);
		assertEquals("共0家酒店", text("nearby_listheader_roomDis"));
		d.back();
		d.tap("key_words_layout");
		d.settle(800);
		assertEquals(0, ((HotelSerchKeywordsActivity) d.current()).getKeyWordChilds().size());
		d.back();
		d.tap("dest_layout");
		// A touch at 5.5/18 of the side bar's height lands in the middle of its sixth of eighteen
		// equal bands, and the list must then jump to position 21.
		d.touch("hotel_serch_des_sideBar", 0.5f, 5.5f / 18);
		assertEquals(21, ((HotelDesActivity) d.current()).getListView().getFirstVisiblePosition());
		d.item("hotel_serch_des_list", 22);
		assertEquals("广州", text("des_text"));
		keywords();
		assertEquals("珠江新城", text("rat_text"));
		d.back();
		assertEquals(Arrays.asList("珠江客栈"), names(search(1)));
	}

	@Test
	public void typeDestinationAndPickSuggestion() {
		d.tap("dest_layout");
		d.tap("des_serch_layout");
		// Typing the city brings up suggestions; the first one becomes the destination.
		d.type("serch_key_edit", "广州");
		d.item("des_serch_list", 0);
		assertEquals("广州", text("des_text"));
		assertEquals(Arrays.asList("珠江客栈"), names(search(1)));
	}

	@Test
	public void pickKeywordFromEachGroup() {
		keywords();
		d.item("keywords_gridview:1", 0);
		// Row 2 of the right-hand list in the second group is expected to be the 车公庙 station.
		d.item("subway_right_list", 2);
		assertEquals("车公庙", text("keywords_text"));
		// 车公庙站 5 公里内：经纬度不能颠倒
		List<String> near = names(search(4));
		assertTrue(near.contains("车公庙商务酒店") && !near.contains("罗湖口岸酒店"));
		d.back();
		pick(0, 1);
		assertEquals("深圳湾公园", text("keywords_text"));
		assertEquals(new HashSet<String>(Arrays.asList("南山海景公寓", "科技园公寓酒店", "蛇口港湾酒店")), new HashSet<String>(names(search(3))));
		d.back();
		pick(3, 2);
		assertEquals(Arrays.asList("罗湖口岸酒店", "东门老街客栈"), names(search(2)));
		d.back();
		pick(2, 0);
		assertEquals(Arrays.asList("宝安机场酒店"), names(search(1)));
		d.back();
		// 清掉关键词：连同它的位置，回到全城
		d.tap("keyWord_clear_image");
		// With the keyword cleared the search covers the whole city again, all twelve hotels.
		searchScreen();
		assertEquals("共12家酒店", text("nearby_listheader_roomDis"));
	}

	@Test
	public void listPagesSortsAndFilters() {
		HotelSrchNearbyActivity list = (HotelSrchNearbyActivity) searchScreen();
		assertEquals("共12家酒店", text("nearby_listheader_roomDis"));
		// The first page holds ten of the twelve hotels; pulling up loads the remaining two.
		assertEquals(10, list.getHotels().size());
		d.pull("hotel_nearby_listview", true);
		assertTrue(d.until(2000, () -> list.getHotels().size() == 12));
		// 最后一页之后：不再增加
		d.pull("hotel_nearby_listview", true);
		d.settle(500);
		assertEquals(12, list.getHotels().size());
		d.tap("buttom_sort_text");
		d.item("hotel_nearby_sort_listview", 4);
		// Sort option 4 reloads from the first page, so the size drops back to ten, and the loop
		// then checks each adjacent pair of discounted prices is non-increasing.
		assertTrue(d.until(2000, () -> list.getHotels().size() == 10 && price(list.getHotels().get(0)) >= 699));
		for (int i = 1; i < list.getHotels().size(); i++) {
			assertTrue(price(list.getHotels().get(i - 1)) >= price(list.getHotels().get(i)));
		}
		d.tap("buttom_sort_text");
		d.item("hotel_nearby_sort_listview", 0);
		// Option 0 restores the default order, whose first hotel is known.
		assertTrue(d.until(2000, () -> list.getHotels().size() == 10 && "福田花园酒店".equals(list.getHotels().get(0).getHotel_name())));
		d.tap("buttom_ratSalary_text");
		d.tap("ratsalary_item_framelayout:8");
		// Price cells 8 and 9 together leave exactly two hotels.
		d.tap("ratsalary_item_framelayout:9");
		d.tap("rat_salary_sure");
		assertTrue(d.until(2000, () -> new HashSet<String>(names(list.getHotels())).equals(new HashSet<String>(Arrays.asList("东门老街客栈", "梅林花园酒店")))));
		d.tap("buttom_screen_text");
		d.item("screen_right_list", 1);
		d.item("hotel_screen_list:1", 2);
		// The chosen theme's label starts with a space, which the expected text keeps.
		assertEquals(" 休闲度假", text("screen_left_or_form_text:1"));
		d.back();
		// 点一家酒店：带着它和住离日期去酒店详情
		list.getNearvyListView().performItemClick(null, 1, 1);
		// peekNextStartedActivity reads the intent without removing it from the queue.
		Intent detail = shadowOf(list).peekNextStartedActivity();
		assertEquals(HotelInforActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("梅林花园酒店", ((HotelNearby) detail.getSerializableExtra("hotel")).getHotel_name());
		Calendar monday = Calendar.getInstance();
		// FAR - day(0) is the number of days from today to the Monday cell; on a Wednesday day(0)
		// is 10, so the Monday is 33 days away and the check-in date sent must be that day.
		monday.add(Calendar.DATE, FAR - day(0));
		assertEquals(DateUtilFormat.dateFormatYMD(monday), detail.getStringExtra("ruzhuDate"));
	}

	@Test
	public void nearbyFromMyLocation() {
		d.tap("dest_layout");
		// Grid item 0 is the current location, whose address becomes the destination and switches
		// the list to nearby mode, where rows show a distance from the user.
		d.item("hotel_serch_des_gridview", 0);
		assertEquals("福田区深南大道", text("des_text"));
		HotelSrchNearbyActivity list = (HotelSrchNearbyActivity) searchScreen();
		assertEquals(new HashSet<String>(Arrays.asList("福田花园酒店", "车公庙商务酒店", "华强北精品酒店", "香蜜湖度假酒店", "梅林花园酒店")),
				new HashSet<String>(names(list.getHotels())));
		assertTrue(text("hotel_nearby_distance").startsWith("距您"));
		// 附近模式下排序同样送到请求里，上拉也还在附近
		d.tap("buttom_sort_text");
		d.item("hotel_nearby_sort_listview", 2);
		// Five hotels must remain after sorting, and the first must be five-star, which shows the
		// sort was sent with the location query.
		assertTrue(d.until(2000, () -> list.getHotels().size() == 5 && "5".equals(list.getHotels().get(0).getHotel_star())));
		// 之后选了城市，查询按城市
		d.back();
		d.tap("dest_layout");
		d.item("hotel_serch_des_gridview:2", 0);
		keywords();
		assertEquals("市民中心", text("rat_text"));
		d.back();
		searchScreen();
		assertEquals("共12家酒店", text("nearby_listheader_roomDis"));
	}

	@Test
	public void locatingDropsThePickedKeyword() {
		pick(3, 2);
		d.tap("dest_layout");
		d.item("hotel_serch_des_gridview", 0);
		HotelSrchNearbyActivity list = (HotelSrchNearbyActivity) searchScreen();
		// Picking the current location after a keyword must leave the request model's keywords
		// empty.
		assertEquals("", ((HotelNearbyModel) list.getIntent().getSerializableExtra("requestModel")).getKeywords());
	}

	/** 日历格子：前 7 格是星期，其后从本周日起；FAR 是五周后的周一 */
	private static final int FAR = 7 + 35 + 1;

	/**
	 * Callers pass calendar cell indexes, not dates: the first tap is check-in, the second
	 * check-out, and back closes the calendar.
	 */
	private void stay(int in, int out) {
		d.tap("calender_layout");
		d.item("calender_view", in);
		d.item("calender_view", out);
		d.back();
	}

	/**
	 * Turns days from today into a cell index after the seven weekday headers, counting from this
	 * week's Sunday; on a Tuesday (DAY_OF_WEEK 3) day(0) is 9, since cells 7 and 8 are Sunday and
	 * Monday.
	 */
	private static int day(int fromToday) {
		return 7 + Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + fromToday;
	}

	/**
	 * group selects which keyword grid, n the position inside it.
	 */
	private void pick(int group, int n) {
		keywords();
		d.item("keywords_gridview:" + group, n);
	}

	/** 打开关键词页，等它的分组到了 */
	private void keywords() {
		d.tap("key_words_layout");
		d.until(2000, () -> d.current().findViewById(com.garvelin.main.R.id.keywords_gridview) != null);
	}

	private android.app.Activity searchScreen() {
		d.tap("hotel_serch_button");
		// Waits up to three seconds for the list activity to be current and hold at least one
		// hotel, so a search with no results spends the whole wait.
		d.until(3000, () -> d.current() instanceof HotelSrchNearbyActivity && !((HotelSrchNearbyActivity) d.current()).getHotels().isEmpty());
		return d.current();
	}

	private List<HotelNearby> search(int count) {
		HotelSrchNearbyActivity list = (HotelSrchNearbyActivity) searchScreen();
		// A list still shorter than count after a second is returned as it is, and the caller's
		// assertion reports the gap.
		d.until(1000, () -> list.getHotels().size() >= count);
		return list.getHotels();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private static List<String> names(List<HotelNearby> hotels) {
		List<String> names = new ArrayList<String>();
		for (HotelNearby h : hotels) {
			names.add(h.getHotel_name());
		}
		return names;
	}

	private static long price(HotelNearby h) {
		// Discount times lowest price, rounded to whole units: 0.85 × 699 is 594.15, which gives
		// 594.
		return Math.round(h.getDiscount() * h.getLowest_price());
	}
}
