/*
 * Gathers the data of a payment result as a serializable bean. It holds csId, an outTradeNo, lists
 * of bank cards, orders and discount vouchers, a UserInfo, an int total count and total money, and
 * a yajin string. Each list setter keeps the reference it is given, so the caller and this object
 * share the same list.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class Payresult implements Serializable {
	private static final long serialVersionUID = 1L;

	private String csId;
	/**
	 * totalNum and totalMoney are ints that default to 0. They are not computed from orderGuidList
	 * here, so any agreement with the lists rests on the code that fills this object.
	 */
	private int totalNum;
	private List<BankCardList> bankCardList;
	private List<OrderGuidList> orderGuidList;
	private String outTradeNo;
	private List<DiscountVoucherList> discountVoucherList;
	private UserInfo userInfo;
	private int totalMoney;
	/**
	 * Unlike totalMoney, this is a String, so it reads null rather than 0 when unset.
	 */
	private String yajin;
	public String getCsId() {
		return csId;
	}
	public void setCsId(String csId) {
		this.csId = csId;
	}
	
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	
	public List<BankCardList> getBankCardList() {
		return bankCardList;
	}
	public void setBankCardList(List<BankCardList> bankCardList) {
		this.bankCardList = bankCardList;
	}
	public List<OrderGuidList> getOrderGuidList() {
		return orderGuidList;
	}
	public void setOrderGuidList(List<OrderGuidList> orderGuidList) {
		this.orderGuidList = orderGuidList;
	}
	
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public List<DiscountVoucherList> getDiscountVoucherList() {
		return discountVoucherList;
	}
	public void setDiscountVoucherList(List<DiscountVoucherList> discountVoucherList) {
		this.discountVoucherList = discountVoucherList;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public int getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(int totalMoney) {
		this.totalMoney = totalMoney;
	}
	public String getYajin() {
		return yajin;
	}
	public void setYajin(String yajin) {
		this.yajin = yajin;
	}
	
	
}
