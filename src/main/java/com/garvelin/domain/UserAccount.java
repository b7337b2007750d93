/*
 * Serializable payment-account record that pairs a user id with the amount paid from the account;
 * the amount is a string and is not parsed here.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 支付账户
 */
public class UserAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;// 用户id
	private String payMoney;// 账户支付金额

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
}
