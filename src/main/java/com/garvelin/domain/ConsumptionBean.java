/*
 * A serializable record of one consumption line. Every value is held as a String, so callers parse
 * numbers such as the discount and total themselves.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 消费明细
 */
public class ConsumptionBean implements Serializable {
	/**
	 * A fixed version id keeps instances serialized earlier readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String kind;// 类别
	private String costDate;// 日期
	private String discount;// 折扣，如0.85
	private String price;// 单价
	private String totalCost;// 该类别合计
	/**
	 * Day count, held as text like the other values.
	 */
	private String ts;// 天数

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getCostDate() {
		return costDate;
	}

	public void setCostDate(String costDate) {
		this.costDate = costDate;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}
}
