/*
 * Sends a finished payment to the completePayment endpoint and passes the server's reply back to
 * the WXPayEntryActivity. A PAYED_COMMIT_REQ message starts the flow: getPayedComitModel reads the
 * stored "payResult" JSON and "payMoney" string from SharedPreferences and builds the order,
 * account and payment-result fields as JSON strings, then the request goes out while a loading
 * indicator shows. A PAYED_COMMIT_REP message hides the indicator and hands its model to
 * activity.refreshView. The activity's getPayType decides which of the weixin and alipay fields
 * gets filled.
 */
package com.garvelin.handler;

import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.common.LoginInfo;
import com.garvelin.domain.PayOrder;
import com.garvelin.domain.UserAccount;
import com.garvelin.domain.WeixinResult;
import com.garvelin.domain.ZhifubaoResult;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.wxapi.WXPayEntryActivity;
import com.garvelin.model.OrderGuidList;
import com.garvelin.model.PayedResultCommitModel;
import com.garvelin.model.Payresult;
import com.garvelin.util.MathExtend;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class PayedCommitHandler extends BaseHandler {

	/**
	 * REQ builds and sends the commit request; REP must carry a PayedResultCommitModel in msg.obj.
	 */
	public static final int PAYED_COMMIT_REQ = 1; // 调起SDK后的结果
	public static final int PAYED_COMMIT_REP = 2;

	private WXPayEntryActivity activity;

	public PayedCommitHandler(WXPayEntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 支付完成后回调提交订单
		case PAYED_COMMIT_REQ:
			// The indicator is hidden only by the catch below or by a later PAYED_COMMIT_REP, so a
			// sent request leaves it showing until the reply arrives.
			activity.showLoading();
			try {
				BaseEncoder encoder = new CommonEncoder();
				PayedResultCommitModel payedModel = getPayedComitModel(msg);
				payedModel
						.setUrl("http://api.example:7777/hotel-interface/hotel/pay/completePayment");
				// Only the model properties named in this list are encoded into the request.
				KquRequest kquRequest = encoder.getRequest(payedModel,
						"payType,userAccount,orderList,csId,yaJin,payByDiscountVoucherTotal,discountVoucherList,weixin,alipay"
								.split(","));
				// Allows one repeat and a 20000 ms timeout.
				kquRequest.setMaxRepeat(1);
				kquRequest.setTimeOut(1000 * 20);
				kquRequest.httpRequest(kquRequest.getType());
			} catch (Exception e) {
				// Any exception while building or sending, including one thrown inside
				// getPayedComitModel, ends here and hides the indicator.
				e.printStackTrace();
				activity.cancelLoading();
			}
			break;
		case PAYED_COMMIT_REP:
			activity.cancelLoading();
			try {
				PayedResultCommitModel model = (PayedResultCommitModel) msg.obj;
				activity.refreshView(model);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private PayedResultCommitModel getPayedComitModel(Message msg) {
		// 封装payModel对象
		PayedResultCommitModel payedComitModel = new PayedResultCommitModel();

		// 获取订单中详细信息
		String orderStr = SharedPreferencesHelper.getString(activity,
				"payResult", "");
		// The order list, csId, yaJin and outTradeNo below all come from this stored object.
		Payresult payResult = JSONObject.parseObject(orderStr, Payresult.class);

		// 获取UerAccount
		UserAccount userAccount = new UserAccount();
		userAccount.setUserId(LoginInfo.userid);
		// The account part always reports a payMoney of "0"; the paid amount travels in the weixin
		// or alipay field instead.
		userAccount.setPayMoney("0");
		// 获取orderlist
		List<PayOrder> orderList = new ArrayList<PayOrder>();
		List<OrderGuidList> tempList = payResult.getOrderGuidList();
		for (OrderGuidList orderGuid : tempList) {
			PayOrder order = new PayOrder();
			order.setOrderGuid(orderGuid.getOrderGuid());
			order.setHouseGuid(orderGuid.getHouseGuid());
			// Each order's total combines avgPrice and deposit through MathExtend.add, passing
			// both as strings built by concatenating with "".
			String total = MathExtend.add(orderGuid.getAvgPrice() + "",
					orderGuid.getDeposit() + "");
			order.setTotalprice(total);
			orderList.add(order);
		}
		// 获取优惠券
		List<String> youhuiquanList = new ArrayList<String>();

		// 获取微信支付结果参数
		WeixinResult weixinResult = new WeixinResult();
		String payMoney = SharedPreferencesHelper.getString(activity,
				"payMoney", "");
		// Pay type 1 fills weixin from the stored payMoney and the stored outTradeNo; any other
		// type sends weixin as an empty string.
		if (activity.getPayType() == 1) {
			weixinResult.setPayMoney(payMoney);
			weixinResult.setOutTradeNo(payResult.getOutTradeNo());
			payedComitModel.setWeixin(JSONObject.toJSONString(weixinResult));
		} else {
			payedComitModel.setWeixin("");
		}
		// 获取支付宝支付结果参数
		ZhifubaoResult zhifubaoResult = new ZhifubaoResult();
		if (activity.getPayType() == 2) {
			// For pay type 2, msg.obj must be the result string. It is split on '&', and each item
			// starting with total_fee or out_trade_no keeps the text after '=' with double quotes
			// removed, e.g. out_trade_no="A1" gives A1.
			String resultStr = (String) msg.obj;
			String[] resultArray = resultStr.split("&");
			for (String itemStr : resultArray) {
				if (itemStr.startsWith("total_fee")) {
					zhifubaoResult.setPayMoney(itemStr.split("=")[1].replace(
							"\"", ""));
				}
				if (itemStr.startsWith("out_trade_no")) {
					zhifubaoResult.setOutTradeNo(itemStr.split("=")[1].replace(
							"\"", ""));
				}
			}
			payedComitModel.setAlipay(JSONObject.toJSONString(zhifubaoResult));
		} else {
			payedComitModel.setAlipay("");
		}

		// 封装参数前进行JSON字符处理
		payedComitModel.setPayType(activity.getPayType() + "");
		payedComitModel.setUserAccount(JSONObject.toJSONString(userAccount));
		payedComitModel.setOrderList(JSONObject.toJSONString(orderList));
		payedComitModel.setCsId(payResult.getCsId());
		payedComitModel.setYaJin(payResult.getYajin());
		// Sent as an empty string.
		payedComitModel.setPayByDiscountVoucherTotal("");
		payedComitModel.setDiscountVoucherList(JSONObject
				.toJSONString(youhuiquanList));
		return payedComitModel;
	}

}
