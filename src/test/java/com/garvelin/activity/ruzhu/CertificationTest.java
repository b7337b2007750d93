/*
 * Exercises CertificationActivity for a logged-in user: the first submission of PIN and photo, the
 * screen for each approval status, and a hotel's request that arrives as a push. The app's own
 * requests and Driver.admin calls acting as reviewer or hotel change the backend, and the results
 * are read back from the approvals table and the pins map. tearDown calls Checkins.reset, so the
 * next test starts with no approvals, pushes or PINs.
 */
package com.garvelin.activity.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.myinfo.CertificationActivity;

/** 我的认证：首次实名认证（认证密码、人脸照片、提交），审核状态，审核结果与酒店的认证请求经推送到达 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
		Checkins.reset();
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	@Test
	public void firstApprovalRejectedByPush() throws Exception {
		assertTrue(d.loginOnScreen());
		d.start(CertificationActivity.class);
		d.tap("ll_Mycertification");
		d.settle(500);
		d.tap("btn_next");
		// The same PIN goes into both gv and gvagain, and then save, confirm and send submit it.
		d.type("gv", Checkins.PIN);
		d.type("gvagain", Checkins.PIN);
		d.tap("btn_save");
		d.tap("btn_sure");
		d.tap("btn_send");
		assertTrue(d.until(5000, () -> d.view("send_success").getVisibility() == View.VISIBLE));
		// The submission lands as the first approval row with status 2, and the PIN is stored
		// under user id 1001.
		JSONObject a = Driver.backend().table("approvals").getJSONObject(0);
		assertEquals("approve", a.getString("approveType"));
		assertEquals("2", a.getString("approveStatus"));
		assertEquals(Checkins.PIN, Driver.backend().data.getJSONObject("pins").getString("1001"));
		// The remark is URL-encoded 0|2, two reason codes, which the failure screen lists as two
		// bulleted lines.
		Driver.admin("/admin/approve?guid=ap1&status=3&remark=0%7C2");
		d.settle(500);
		assertEquals(View.VISIBLE, d.view("rl_no_pass").getVisibility());
		assertEquals("●图像不匹配\n●帽子或墨镜造成的验证障碍\n", text("txt_des"));
	}

	/** 审核中、未通过（带原因）、已通过：各自显示在我的认证里 */
	@Test
	public void approvalStatus() {
		assertTrue(d.loginOnScreen());
		JSONObject a = new JSONObject().fluentPut("guid", "ap1").fluentPut("userId", "1001").fluentPut("approveType", "approve")
				.fluentPut("csId", "").fluentPut("hotelName", "").fluentPut("approveStatus", "2").fluentPut("approveDate", "2026-01-02 10:00");
		Driver.backend().table("approvals").add(a);
		d.start(CertificationActivity.class);
		assertEquals(View.VISIBLE, d.view("ll_verifying").getVisibility());
		// The row added above is edited in place between starts: status 3 with remark 4 gives one
		// reason line, then status 4 switches to the certificate list and hides the scroll view.
		a.put("approveStatus", "3");
		a.put("remark", "4");
		d.start(CertificationActivity.class);
		d.tap("ll_verify_fail");
		assertEquals("●光线太暗造成的验证障碍\n", text("txt_des"));
		a.put("approveStatus", "4");
		d.start(CertificationActivity.class);
		ListView list = (ListView) d.view("lv_certificat");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, d.view("scrollview").getVisibility());
		assertEquals("身份认证", text("txt_iscertificat"));
	}

	@Test
	public void hotelAsksByPushToCertify() throws Exception {
		assertTrue(d.loginOnScreen());
		d.start(CertificationActivity.class);
		// The invite for cs002 reaches the open activity as a push, and tapping sure opens
		// MyAuthActivity for the approval ap1 that it created.
		Driver.admin("/admin/invite?mobile=13800138000&cs_id=cs002");
		assertTrue(d.until(3000, () -> d.current() instanceof RenzhengPushActivity));
		assertEquals("南山海景公寓\n向您发起身份认证", text("txt_hotel"));
		d.tap("txt_sure");
		assertTrue(d.current() instanceof MyAuthActivity);
		assertEquals("ap1", d.current().getIntent().getStringExtra("guid"));
	}
}
