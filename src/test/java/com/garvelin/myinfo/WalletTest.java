/*
 * Tests the "my info" screens in order: log in, open MyRoomActivity, tap txt_myinfo, then an
 * entry. From there each test taps by id and checks row counts, text and dialog messages. Some
 * view ids take an ":n" index or go through tapIn to reach a view inside a list row. tearDown
 * closes every activity and logs out, so login state does not leak into the next test.
 */
package com.garvelin.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garvelin.Driver;
import com.garvelin.activity.*;
import com.garvelin.activity.myinfo.*;
import com.garvelin.activity.myinfo.tixian.*;
import com.garvelin.activity.myroom.MyRoomActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.main.wxapi.WXPayEntryActivity;

/** 我的信息：钱包、对账单、提现、收藏、反馈、折扣券、评分、余额与充值、绑银行卡 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	private final Driver d = new Driver();

	@After
	public void tearDown() {
		d.finishAll();
		// The login state is shared, so the next test has to start logged out.
		LoginInfo.outLogin(RuntimeEnvironment.getApplication());
	}

	/** 登录后打开我的房间的"我的信息"，点 entry */
	private void open(String entry) {
		// Login has to succeed first, or every step after it would fail.
		assertTrue(d.login());
		d.start(MyRoomActivity.class);
		d.tap("txt_myinfo");
		d.tap(entry);
	}

	private String text(String id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private int rows(String id) {
		return ((ListView) d.view(id)).getAdapter().getCount();
	}

	@Test
	public void walletExchangesAndRates() {
		open("txt_mywallet");
		assertTrue(d.current() instanceof MyWalletActivity);
		d.tap("ll_duihuangmsg");
		// Row 6 of the cash-to-coin table carries a cash price of "¥ 1,000.00", with a space and a
		// thousands separator.
		assertEquals("¥ 1,000.00", ((com.garvelin.model.ExchangeModel) ((ListView) d.view("iv_xianjinyibi")).getAdapter().getItem(6)).getXianjiprice());
		d.tap("rl_close");
		d.tap("ll_xianjchange");
		d.tap("tv_exchange");
		d.tap("dailog_verify");
		assertTrue(d.screen().contains("兑换成功"));
		d.tap("dailog_cancle");
		// 银币兑换：兑换、取消都可点
		d.tap("ll_yibiexchange");
		assertEquals("银币", text("tv_xianji"));
		d.tap("tv_exchange");
		assertTrue(d.view("dailog_verify").isShown());
		d.tap("dailog_cancle");
		d.tap("ll_yibiexchange");
		d.tap("txt_cancel");
		// Cancelling the coin exchange goes back to the wallet, where the statement entry shows
		// again.
		assertTrue(d.view("ll_statement").isShown());
	}

	@Test
	public void statementByMonthRangeAndBreakdown() {
		open("txt_mywallet");
		d.tap("ll_statement");
		assertTrue(d.current() instanceof StatementActivity);
		assertEquals(8, rows("lv_statementdetails"));
		String month = text("tv_CalendartxtTitle");
		// Moving to the previous month must change the title.
		d.tap("iv_CalendarForeMonth");
		assertTrue(!month.equals(text("tv_CalendartxtTitle")));
		d.tap("rl_xiaofeimingxi");
		assertEquals(8, rows("lv_mingxi"));
		d.tap("rl_close");
		// 不选日期就回来：仍是按月，再点日历又打开选日期
		d.tap("ll_calendar");
		assertTrue(d.current() instanceof HotelCalenderActivity);
		d.back();
		d.tap("ll_calendar");
		assertTrue(d.current() instanceof HotelCalenderActivity);
		// Cells 15 and 17 pick a start and an end, which makes a range.
		d.item("calender_view", 15);
		d.item("calender_view", 17);
		d.back();
		// The title now shows the range, with " / " between the two ends.
		assertTrue(text("tv_CalendartxtTitle").contains(" / "));
		d.tap("ll_calendar");
		// Tapping the calendar with a range showing sets the title back to the seven-character
		// month form.
		assertEquals(7, text("tv_CalendartxtTitle").length());
	}

	@Test
	public void withdrawToCardAndRecords() {
		open("txt_mywallet");
		d.tap("ll_topupwithdrawal");
		d.tap("tv_tixian");
		assertTrue(d.current() instanceof TixianDetailsActivity);
		// Three withdrawal records are seeded.
		assertEquals(3, rows("lv_tixian"));
		d.tap("tixianfinsh_button");
		assertTrue(d.view("lv_tixian").isShown());
		d.tap("btn_tixian");
		assertTrue(d.current() instanceof TixianActivity);
		d.type("et_inputjine", "100");
		// Tapping ll_check inside row 1 checks that row's radio button.
		d.tapIn("lv_selectorback", 1, "ll_check");
		assertTrue(((android.widget.CheckBox) d.view("radio_btn:1")).isChecked());
		d.tap("btn_next");
		// Withdrawing 100 is more than the balance, so the dialog reports that the balance is too
		// low.
		assertTrue(d.screen().contains("账号余额不足"));
		d.tap("dailog_cancle");
		d.tap("ll_addback");
		assertTrue(d.current() instanceof BlankCardAddActivity);
	}

	@Test
	public void favouritesAndFeedback() {
		open("txt_collection");
		assertTrue(d.current() instanceof MyCollectionActivity);
		assertEquals(10, rows("lv_collection"));
		d.tapIn("lv_collection", 0, "tv_delete");
		// Deleting the first favourite leaves 9 of 10.
		assertEquals(9, rows("lv_collection"));
		d.tap("img_topRight");
		assertEquals(4, rows("lv_screening"));
		d.tap("tv_cancel");
		d.back();
		d.tap("txt_appjy");
		assertEquals(2, rows("lv_appyj"));
		d.tap("txt_advice");
		assertTrue(d.current() instanceof AdviceDetailsActivity);
	}

	@Test
	public void vouchersRefundDeleteAndScores() {
		open("tv_myzkq");
		// 一进来就是未使用的券
		ExpandableListView list = (ExpandableListView) d.view("expand_nouse");
		// Unused vouchers open first, in three groups.
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		d.item("expand_nouse", 0);
		d.tap("cb_selector:0");
		// Selecting one voucher updates the count shown in the label.
		assertEquals("已选券(1)", text("txt_quan"));
		d.tap("ll_tuiquan");
		d.tap("dailog_cancle");
		assertTrue(d.screen().contains("退劵申请已提交"));
		d.tap("dailog_cancle");
		d.tap("tv_history");
		d.item("expand_nouse", 0);
		d.tap("cb_selector:0");
		d.tap("ll_tuiquan");
		ExpandableListView history = (ExpandableListView) d.view("expand_nouse");
		// Group 0 of the history tab holds one voucher.
		assertEquals(1, history.getExpandableListAdapter().getChildrenCount(0));
		d.back();
		d.tap("txt_score");
		d.item("lv_data", 1);
		assertTrue(d.current() instanceof ScoreDetailActivity);
		// The fourth score option is labelled "满意".
		d.tap("score_check4");
		assertEquals("满意", text("line1_txt"));
		d.back();
		d.tap("txt_remark");
		assertTrue(d.view("lv_dianping2").isShown());
	}

	@Test
	public void rechargesByWechatUnpaid() {
		rechargeScreenWith100Picked();
		d.tapIn("account_recharge_list", 1, "pay_item_layout");
		d.tap("recharge_button_text");
		d.tap("layout_weixin");
		// WeChat is never actually paid, so the result screen has to say "未支付".
		assertTrue(d.until(3000, () -> d.current() instanceof WXPayEntryActivity && "未支付".equals(text("txt_pay_result"))));
	}

	@Test
	public void aTypedAmountIsPaidRatherThanTheTappedOne() {
		rechargeScreenWith100Picked();
		// The typed 88 must win over the 100 that was tapped earlier.
		d.type("pay_money", "88");
		d.tapIn("account_recharge_list", 1, "pay_item_layout");
		d.tap("recharge_button_text");
		assertEquals("￥88", text("txt_yfkpayMoney"));
	}

	@Test
	public void balanceRechargeHistoryAndBankCard() {
		open("txt_mywallet");
		d.tap("ll_topupwithdrawal");
		d.tap("tv_chongzhi");
		assertTrue(d.current() instanceof MemberBalanceActivity);
		d.tap("recharge_hist_button");
		// The newest history row is a WeChat payment.
		assertEquals("微信支付", text("recharge_title_text:0"));
		d.tap("screen_button");
		d.item("re_hist_listview", 2);
		// Filter option 2 matches no records, and option 0 below shows all 15.
		assertEquals(0, rows("recharge_hist_list"));
		d.tap("screen_button");
		d.item("re_hist_listview", 0);
		assertEquals(15, rows("recharge_hist_list"));
		d.back();
		// 充值：没有付款就不说充值成功
		d.tap("member_charge_layout");
		assertTrue(d.current() instanceof AccountRechargeActivity);
		d.tap("more_button_layout");
		d.tap("money_layout:2");
		d.tapIn("account_recharge_list", 2, "pay_item_layout");
		d.tap("recharge_button_text");
		assertTrue(d.current() instanceof OrderPayActivity1);
		// money_layout:2 is the 100 option.
		assertEquals("￥100", text("txt_yfkpayMoney"));
		d.tap("layout_zhifubao");
		// The Alipay path ends on the same result screen and must not report success without a
		// payment.
		assertTrue(d.until(3000, () -> d.current() instanceof WXPayEntryActivity));
		assertTrue(d.until(3000, () -> "未支付".equals(text("txt_pay_result"))));
		d.back();
		// 信用卡：绑卡四步
		d.tapIn("account_recharge_list", 3, "pay_item_layout");
		assertTrue(d.current() instanceof BlankCardAddActivity);
		assertEquals("添加银行卡", text("header_title"));
		// Binding a card goes through four screens in order: number, name and phone, verification
		// code, then password.
		d.type("blank_card_num", "6222020200112233445");
		d.tap("nexLayout");
		assertTrue(d.current() instanceof HotelBlankFillinActivity);
		d.type("card_name", "张三");
		d.type("card_phone_num", "13800138000");
		d.tap("nexLayout");
		assertTrue(d.current() instanceof VerificationActivity);
		d.type("verifi_code_edit", "123456");
		d.tap("verifyLayout");
		assertTrue(d.current() instanceof SetPasswordActivity);
	}

	/** 钱包 → 充值 → 会员余额 → 充值，点了 100 元 */
	private void rechargeScreenWith100Picked() {
		open("txt_mywallet");
		d.tap("ll_topupwithdrawal");
		d.tap("tv_chongzhi");
		d.tap("member_charge_layout");
		d.tap("more_button_layout");
		d.tap("money_layout:2");
	}
}
