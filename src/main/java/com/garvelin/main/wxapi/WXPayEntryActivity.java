/*
 * Shows the payment result screen for both WeChat Pay and Alipay. handlePay reads payType from the
 * intent, defaulting to 1. For 2 it checks the Alipay result string; otherwise it hands the intent
 * to the WeChat API, which calls onResp. A successful payment sends a commit-request message to
 * PayedCommitHandler. The server's answer arrives as a PayedResultCommitModel on EventBus and goes
 * back through the same handler to refreshView. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.garvelin.main.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.error.ApiException;
import com.garvelin.handler.BaseHandler;
import com.garvelin.handler.PayedCommitHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.PayedResultCommitModel;
import com.garvelin.util.KqzConstant;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * 支付结果：微信支付的回调（payType 1）和支付宝的结果（payType 2），已支付则向服务器提交
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private int payType;
	private TextView txt_result;
	private PayedCommitHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payresult);
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.btv_top);
		((TextView) topLayout.findViewById(R.id.header_title)).setText("支付结果");
		topLayout.findViewById(R.id.img_back).setOnClickListener(new BackListener(this));
		txt_result = (TextView) findViewById(R.id.txt_pay_result);
		handler = new PayedCommitHandler(this);
		EventBus.getDefault().register(this);
		handlePay(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest result when the activity is reused.
		setIntent(intent);
		handlePay(intent);
	}

	private void handlePay(Intent intent) {
		// 支付宝结果由 OrderPayHandler 带入，微信的结果由 SDK 回调 onResp
		payType = intent.getIntExtra("payType", 1);
		if (payType == 2) {
			String result = intent.getStringExtra("resultPay");
			// Here, paid means the raw Alipay string contains the exact text resultStatus={9000};
			// a null result counts as unpaid.
			payed(result != null && result.contains("resultStatus={9000}"), result);
		} else {
			KqzConstant.weiChatApi.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK counts as paid. WeChat responses pass no result string, so the commit
		// message carries null.
		payed(resp.errCode == BaseResp.ErrCode.ERR_OK, null);
	}

	/**
	 * 已支付则提交订单，否则显示未支付
	 */
	private void payed(boolean ok, String result) {
		if (ok) {
			Message msg = new Message();
			msg.what = PayedCommitHandler.PAYED_COMMIT_REQ;
			msg.obj = result;
			handler.sendMessage(msg);
		} else {
			txt_result.setText("未支付");
		}
	}

	/**
	 * EventBus calls this on the main thread; it forwards the model to the handler instead of
	 * updating views directly.
	 */
	public void onEventMainThread(PayedResultCommitModel model) {
		Message msg = new Message();
		msg.what = PayedCommitHandler.PAYED_COMMIT_REP;
		msg.obj = model;
		handler.sendMessage(msg);
	}

	public void refreshView(PayedResultCommitModel model) {
		ApiException ae = BaseHandler.checkMOdel(model);
		// Code 100 shows the success text; any other code shows the paid-but-commit-failed text
		// followed by the error message.
		txt_result.setText(ae.getCode() == 100 ? "支付成功" : "已支付，订单提交失败：" + ae.getErrorMessage());
	}

	public int getPayType() {
		return payType;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
