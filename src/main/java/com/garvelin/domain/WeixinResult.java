/*
 * Serializable payment result that holds the merchant order number and the paid amount as strings.
 * ZhifubaoResult extends it with no extra fields, so both kinds of result share this shape.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 微信支付结果
 */
public class WeixinResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String outTradeNo;// 商户订单号
	private String payMoney;// 支付金额

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
}
