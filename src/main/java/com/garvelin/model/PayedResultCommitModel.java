/*
 * Request entity that reports a finished payment to the server. It extends BaseModel but adds no
 * result field, so the reply reaches the caller only through retCode and msg. The account, order
 * list, voucher list and each gateway's payment result are passed in as ready-built JSON strings,
 * so this class does no encoding or checking of them.
 */
package com.garvelin.model;

/**
 * 支付完成后提交支付结果
 */
public class PayedResultCommitModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String payType;// 支付类型
	private String userAccount;// 账户json
	private String orderList;// 订单json
	private String csId;// 酒店id
	/**
	 * The deposit and the voucher total are text amounts, so their unit and format are set by
	 * whoever fills them.
	 */
	private String yaJin;// 押金
	private String payByDiscountVoucherTotal;// 优惠券抵扣总额
	private String discountVoucherList;// 优惠券json
	/**
	 * There is one field per payment gateway; each holds that gateway's raw result as a string.
	 */
	private String weixin;// 微信支付结果json
	private String alipay;// 支付宝支付结果json

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getOrderList() {
		return orderList;
	}

	public void setOrderList(String orderList) {
		this.orderList = orderList;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getYaJin() {
		return yaJin;
	}

	public void setYaJin(String yaJin) {
		this.yaJin = yaJin;
	}

	public String getPayByDiscountVoucherTotal() {
		return payByDiscountVoucherTotal;
	}

	public void setPayByDiscountVoucherTotal(String payByDiscountVoucherTotal) {
		this.payByDiscountVoucherTotal = payByDiscountVoucherTotal;
	}

	public String getDiscountVoucherList() {
		return discountVoucherList;
	}

	public void setDiscountVoucherList(String discountVoucherList) {
		this.discountVoucherList = discountVoucherList;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}
}
