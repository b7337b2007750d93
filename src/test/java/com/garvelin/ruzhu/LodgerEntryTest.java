/*
 * Robolectric tests cover lodger entry: contact phone and card type on RuzhuPersonActivity, the
 * card reader turning down its development code, CardInfoActivity splitting a recognition string
 * into fields, card-type choice starting the scan, and the verification and service-authorisation
 * screens. Each test starts its screen through a Driver, types into or taps views by id, and
 * asserts text, visibility or the next started intent. After each test the Driver's finishAll
 * runs.
 */
package com.garvelin.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.garvelin.Driver;
import com.garvelin.activity.ruzhu.TestActivity;
import com.garvelin.activity.ruzhu.person.CardInfoActivity;
import com.garvelin.activity.ruzhu.person.CardTypeActivity;
import com.garvelin.activity.ruzhu.person.HeshiPersonActivity;
import com.garvelin.activity.ruzhu.person.RuzhuPersonActivity;
import com.garvelin.activity.ruzhu.person.ServiceAuthActivity;
import com.garvelin.common.Constant;

/** 入住人联系电话与证件：录入、识别（识别组件拒绝开发码）、核对识别结果、证件类型、身份核实、增值服务 */
@RunWith(RobolectricTestRunner.class)
public class LodgerEntryTest {

	private final Driver d = new Driver();

	@After
	public void finish() {
		d.finishAll();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/**
	 * Only VISIBLE counts here; INVISIBLE and GONE both read as not shown, while isShown, used
	 * elsewhere, also requires every parent to be visible.
	 */
	private boolean shown(String id) {
		return d.view(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void contactDetailsAndCardTypeThenTheReaderRefusesItsKey() {
		d.start(TestActivity.class);
		d.tap("buttonhand");
		assertTrue(d.current() instanceof RuzhuPersonActivity);
		d.tap("back_CNlayout");
		d.tap("layout_aboard");
		// Choosing the overseas option must hide the mainland layout at the same moment, so the
		// check covers both views.
		assertTrue(shown("layout_aboard") && !shown("layout_China"));
		d.tap("back_Aboardlayout");
		d.tap("layout_cn");
		d.type("edt_aboutPhone", "13900001111");
		d.tap("back_cardChooselayout");
		// Position 2 of the card-type list is expected to set the permit label to 台胞证.
		d.item("lv_cartType", 2);
		assertEquals("台胞证", text("txt_hz"));
		d.tap("layout_pzsb");
		// 识别组件没有有效的开发码：拒绝，什么也不识别，回到本界面
		assertEquals("YOUR_DEVCODE", Constant.devcode);
		// Because the configured development code is the placeholder, initialisation fails with
		// this toast; the stack stays at two activities, the launcher and this screen.
		assertEquals("识别核心初始化失败：开发码无效", ShadowToast.getTextOfLatestToast());
		assertTrue(d.current() instanceof RuzhuPersonActivity);
		assertEquals(2, d.stack.size());
		// 没填电话时认证会先提示填写
		d.type("edt_aboutPhone", "");
		d.tap("header_right");
		assertTrue(d.view("txt_sure").isShown());
		d.tap("txt_sure");
		assertTrue(shown("txt_Authed") && !shown("txt_notAuth") && shown("layout_bottom"));
	}

	@Test
	public void cardInfoShowsTheRecognitionForCorrection() {
		// The recognition result is comma-separated name:value pairs; the image paths do not
		// exist, so the fields below are filled without any readable picture.
		Intent in = new Intent().putExtra("recogResult", "姓名:林小青,性别:女,民族:汉,出生:1990-01-01,住址:深圳市南山区,公民身份号码:440301199001011234")
				.putExtra("headpic", "/nonexistent/head.jpg").putExtra("cardPic", "/nonexistent/card.jpg");
		d.start(CardInfoActivity.class, in);
		assertEquals("林小青", text("txt_name"));
		assertEquals("女", text("txt_Sex"));
		assertEquals("汉", text("txt_nation"));
		assertEquals("1990-01-01", text("txt_birthday2"));
		assertEquals("深圳市南山区", text("txt_address"));
		assertEquals("440301199001011234", text("txt_cardID"));
		// No card type is passed in, yet the screen shows the second-generation ID card type.
		assertEquals("二代身份证", text("txt_cardType"));
		// The edited name must survive switching to the overseas contact layout, which adds the
		// e-mail row and hides the mainland one.
		d.type("txt_name", "林晓青");
		d.tap("layout_go");
		d.tap("layout_aboard");
		assertTrue(shown("relative_aboard") && shown("email_layout") && !shown("relative_cn"));
		d.type("edt_aboardPhone", "61234567");
		assertEquals("林晓青", text("txt_name"));
		// txt_right returns to RuzhuPersonActivity with the identity section shown and the
		// check-in section hidden.
		d.tap("txt_right");
		assertTrue(d.current() instanceof RuzhuPersonActivity);
		assertTrue(shown("layout_identity") && !shown("layout_ruzhu"));
	}

	/** 有一项没识别出来（只有名称没有值）：其余照样填上 */
	@Test
	public void cardInfoSkipsAFieldWithoutValue() {
		// 住址 has an empty value; the pair after it must still be parsed, so the ID number still
		// appears.
		d.start(CardInfoActivity.class, new Intent().putExtra("recogResult", "姓名:林小青,住址:,公民身份号码:440301199001011234"));
		assertEquals("林小青", text("txt_name"));
		assertEquals("440301199001011234", text("txt_cardID"));
	}

	@Test
	public void pickTheCardTypeSeeTheVerifiedResultAndAuthoriseServices() {
		// 识别组件记下的上一次类型不能盖过这次的选择
		RuntimeEnvironment.getApplication().getSharedPreferences("passport_sdk", Context.MODE_PRIVATE).edit().putInt("nMainId", 2).commit();
		CardTypeActivity types = d.start(CardTypeActivity.class);
		d.item("lv_cartType", 1);
		d.view("img_back").performClick();
		Intent scan = shadowOf(types).getNextStartedActivity();
		// Row 1 is expected to map to main id 13, and the scan intent must carry the same devcode
		// constant; the type screen then finishes itself.
		assertEquals(13, scan.getIntExtra("nMainId", 0));
		assertEquals(Constant.devcode, scan.getStringExtra("devcode"));
		assertTrue(types.isFinishing());

		d.start(RuzhuPersonActivity.class);
		d.type("edt_aboutPhone", "13900001111");
		d.tap("header_right");
		d.tap("layout_bottom");
		assertTrue(d.current() instanceof HeshiPersonActivity);
		// Only the verified prefix and its trailing space are checked; the rest of the status text
		// is not.
		assertTrue(text("txt_status").startsWith("身份已核实 "));

		d.start(ServiceAuthActivity.class);
		assertFalse(shown("txt_Authed"));
		d.tap("btn_authNow");
		// Authorising swaps the unauthorised bottom bar for the authorised one and shows the
		// authorised label; back then returns to the verification screen still beneath it.
		assertTrue(shown("txt_Authed") && shown("layout_bottom_authed") && !shown("layout_bottom_auth"));
		d.tap("img_back");
		assertTrue(d.current() instanceof HeshiPersonActivity);
	}
}
