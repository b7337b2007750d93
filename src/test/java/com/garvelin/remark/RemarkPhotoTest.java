/*
 * Tests the screen for scores, reviews and the photo wall, with or without an order attached. Each
 * test clears the scores table first, so a stay starts unrated. openReview logs in and opens the
 * screen, and open can be called again to reopen it in the same session. Tests read the backend
 * scores and files to confirm what the screens submitted.
 */
package com.garvelin.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.myroom.PhotoDetailActivity;
import com.garvelin.activity.myroom.PhotoWallUpLaodActivity;
import com.garvelin.activity.myroom.PublicRemarkActivity;
import com.garvelin.activity.myroom.RemarkDetailActivity;
import com.garvelin.activity.myroom.RemarkOrPhotoActivity;
import com.garvelin.domain.OrderDetailBean;

import backend.Backend;

/** 评分、点评、照片墙（订单详情的「点评」与我的房间都打开它；从首页走一遍见 scripts/jobs/ratings.txt） */
@RunWith(RobolectricTestRunner.class)
public class RemarkPhotoTest {

	private Driver d;

	@Before
	public void setUp() {
		d = new Driver();
		// Emptying the table makes every order count as not yet rated.
		Driver.backend().table("scores").clear();
	}

	@After
	public void tearDown() {
		d.finishAll();
	}

	/** 登录后打开点评 */
	private void openReview(String order) {
		assertTrue(d.login());
		open(order);
	}

	/** 像订单详情的「点评」那样带上订单（bean）；order 为空时像我的房间入口那样不带 */
	private void open(String order) {
		Intent intent = new Intent();
		if (order != null) {
			Backend b = Driver.backend();
			// The bean is built by turning the backend's detail JSON into an OrderDetailBean, the
			// same type the detail screen passes.
			intent.putExtra("bean", JSON.parseObject(b.hotels.detail(b.hotels.order(order)).toJSONString(), OrderDetailBean.class));
		}
		d.start(RemarkOrPhotoActivity.class, intent);
		// The screen has loaded once the average score text is filled in.
		assertTrue(d.until(5000, () -> text("txt_avgscore").length() > 0));
	}

	private boolean checked(int n) {
		return ((CheckBox) d.view("score_check" + n)).isChecked();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	@Test
	public void rateMyStayOnceAndSeeItAgain() {
		openReview("o9001");
		// 还没评过：一格都没选，没有评语，可以提交
		assertFalse(checked(1));
		assertEquals("", text("line1_txt"));
		// If the boxes run five per item, these pick 4, 5, 3, 4 and 5, whose mean (21/5) is the
		// 4.2 below; describeScore 4 and wholeScore 5 match the first and last.
		for (String box : new String[] { "score_check4", "score_check10", "score_check13", "score_check19", "score_check25" }) {
			d.tap(box);
		}
		assertEquals("4.2", text("txt_avgscore"));
		d.tap("txt_commit");
		assertTrue(d.until(5000, () -> d.view("txt_commit_time").isShown()));
		// The score that was just posted is the only row, because setUp cleared the table.
		JSONObject s = Driver.backend().table("scores").getJSONObject(0);
		assertEquals("o9001", s.getString("orderGuid"));
		assertEquals(4, s.getIntValue("describeScore"));
		assertEquals(5, s.getIntValue("wholeScore"));
		assertEquals(4.2, s.getDoubleValue("avgScore"), 0.001);

		// 再打开一次
		open("o9001");
		assertTrue(d.view("txt_commit_time").isShown());
		assertEquals(View.GONE, d.view("txt_commit").getVisibility());
		// Reopening restores the saved choice: box 4 checked, box 5 not.
		assertTrue(checked(4) && !checked(5));
		assertEquals("满意", text("line1_txt"));
		d.tap("score_check1");
		// A rating that was already saved locks the boxes; the tap only shows a toast, and box 4
		// stays checked.
		assertEquals("评分结果不可再次提交！", ShadowToast.getTextOfLatestToast());
		assertTrue(checked(4));
	}

	/** 评分被拒：五项没评全；别处已经评过（第二次提交） */
	@Test
	public void ratingRefused() {
		openReview("o9003");
		Backend b = Driver.backend();
		d.tap("score_check3");
		d.tap("txt_commit");
		assertTrue(d.until(5000, () -> "提交评分信息失败!".equals(ShadowToast.getTextOfLatestToast())));
		// A rating with one item filled is refused, and nothing is stored.
		assertTrue(b.table("scores").isEmpty());

		// These complete the other four items, so the second refusal cannot come from missing
		// items.
		for (String box : new String[] { "score_check10", "score_check15", "score_check20", "score_check25" }) {
			d.tap(box);
		}
		// A score row for o9003 already in the backend stands for a rating made elsewhere.
		JSONObject given = new JSONObject().fluentPut("kquId", "1001").fluentPut("orderGuid", "o9003").fluentPut("isCanSubmit", "0");
		b.table("scores").add(given);
		// Clears the toast from the first refusal, so the wait below only passes on a new toast.
		ShadowToast.reset();
		d.tap("txt_commit");
		assertTrue(d.until(5000, () -> "提交评分信息失败!".equals(ShadowToast.getTextOfLatestToast())));
		// Still only the row added above, and the commit button stays so the user can try again.
		assertEquals(1, b.table("scores").size());
		assertTrue(d.view("txt_commit").isShown());
	}

	@Test
	public void readReviewsAndOpenOne() {
		openReview("o9001");
		d.tap("txt_remark");
		assertTrue(d.view("lv_remark_recommend").isShown());
		d.tap("rl_go");
		assertTrue(d.current() instanceof RemarkDetailActivity);
		assertEquals("点评详情", text("header_title"));
	}

	@Test
	public void writeReviewWithPicture() {
		openReview("o9001");
		d.tap("txt_remark");
		d.tap("ll_publicremark");
		assertTrue(d.current() instanceof PublicRemarkActivity);
		d.type("edt_remark", "房间安静，早餐丰富。");
		d.item("horizon_listview", 2);
		// Tapping the third picture marks that child as selected.
		assertTrue(((android.widget.AdapterView<?>) d.view("horizon_listview")).getChildAt(2).isSelected());
	}

	@Test
	public void photoWallOpenAndUpload() {
		openReview("o9001");
		d.tap("txt_photowall");
		d.item("pl_listview", 0);
		assertTrue(d.current() instanceof PhotoDetailActivity);
		assertEquals("照片详情", text("header_title"));
		d.back();
		d.tap("ll_uplaod");
		assertTrue(d.current() instanceof PhotoWallUpLaodActivity);
		d.tap("ll_click_uplaod");
		d.tap("txt_selectphoto");
		assertTrue(d.view("uplaod_img").isShown());
		int before = Driver.backend().files.size();
		// The value returned while the upload is held must stay under 3000.
		assertTrue(d.tapWhileUploadHeld("txt_right") < 3000);
		assertTrue(d.until(8000, () -> "上传成功!".equals(ShadowToast.getTextOfLatestToast())));
		// The upload adds exactly one file to the backend.
		assertEquals(before + 1, Driver.backend().files.size());
		assertTrue(d.current() instanceof RemarkOrPhotoActivity);
	}
}
