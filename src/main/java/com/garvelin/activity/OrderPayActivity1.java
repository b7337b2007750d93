/*
 * Shows an order's goods name and total fee, then turns a tap on one of two payment rows into a
 * Message for an OrderPayHandler built on this activity. For the first row the order model goes
 * with the message. The server's reply comes back as an OrderPayModel event on the main thread. It
 * is checked there and sent to the same handler under a result code. The activity is registered
 * with the EventBus only between onCreate and onDestroy, and getZhifubaoParams builds the other
 * payment's order string from the same model.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.common.CommonURL;
import com.garvelin.error.ApiException;
import com.garvelin.handler.BaseHandler;
import com.garvelin.handler.OrderPayHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.OrderPayModel;

import de.greenrobot.event.EventBus;

/**
 * 订单支付：选择微信支付或支付宝支付
 */
public class OrderPayActivity1 extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the starting Intent's "orderPayModel" extra and dereferenced straight away in
	 * onCreate, so every caller must put it there.
	 */
	private OrderPayModel payModel;// 订单名称、数量、订单号、金额（元）
	private OrderPayHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderpay);
		payModel = (OrderPayModel) getIntent().getSerializableExtra("orderPayModel");
		handler = new OrderPayHandler(this);
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.btv_top);
		((TextView) topLayout.findViewById(R.id.header_title)).setText(R.string.btn_pay);
		topLayout.findViewById(R.id.img_back).setOnClickListener(new BackListener(this));
		((TextView) findViewById(R.id.txtPayInfo)).setText(payModel.getGoodsName());
		((TextView) findViewById(R.id.txt_yfkpayMoney)).setText("￥" + payModel.getTotal_fee());
		// Both payment rows share onClick, which tells them apart only by view id.
		findViewById(R.id.layout_weixin).setOnClickListener(this);
		findViewById(R.id.layout_zhifubao).setOnClickListener(this);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View v) {
		// Any clicked view other than the first row falls into the else branch, and that message
		// carries no obj.
		Message msg = new Message();
		if (v.getId() == R.id.layout_weixin) {
			// 微信：先向服务器统一下单
			msg.what = OrderPayHandler.WEIXIN_ORDER_CREAT;
			msg.obj = payModel;
		} else {
			msg.what = OrderPayHandler.ZHIFUBAO_PAY_TYPE;
		}
		handler.sendMessage(msg);
	}

	/**
	 * 微信统一下单的结果；失败时提示，不再等待
	 */
	public void onEventMainThread(OrderPayModel model) {
		// Only code 100 counts as success; any other code stops the loading indicator, shows the
		// error text and forwards nothing to the handler.
		ApiException ae = BaseHandler.checkMOdel(model);
		if (ae.getCode() != 100) {
			cancelLoading();
			ShowToast(ae.getErrorMessage());
			return;
		}
		Message msg = new Message();
		msg.what = OrderPayHandler.WEIXIN_ORDER_CREAT_RESULT;
		msg.obj = model;
		handler.sendMessage(msg);
	}

	/**
	 * 支付宝订单信息，金额单位为元。支付结果会带回这些参数，PayedCommitHandler 按 "&" 拆开
	 * 读取 out_trade_no 和 total_fee，所以二者不能放在第一项
	 */
	public String getZhifubaoParams() {
		// The keys are written in a fixed order with service first. Every value is wrapped in
		// double quotes and the pairs are joined by "&". The notify address comes from CommonURL
		// and the amount is passed as stored in the model.
		return "service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&notify_url=\""
				+ CommonURL.zhifubao_notiy_url + "\"&out_trade_no=\"" + payModel.getOut_trade_no()
				+ "\"&subject=\"" + payModel.getGoodsName() + "\"&body=\"" + payModel.getBody()
				+ "\"&total_fee=\"" + payModel.getTotal_fee() + "\"";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate; the bus holds its subscribers until they are
		// unregistered, so skipping this keeps the destroyed activity referenced.
		EventBus.getDefault().unregister(this);
	}
}
