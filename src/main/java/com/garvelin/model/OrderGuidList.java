/*
 * Holds one order entry as a serializable bean: the order and house identifiers, an int average
 * price, deposit and night count, and the discount and ptdh strings. Each field has a plain getter
 * and setter pair, and Payresult keeps a list of these entries.
 */
package com.garvelin.model;

import java.io.Serializable;

public class OrderGuidList implements Serializable {
	/**
	 * The version id is fixed. Changing it makes Java serialization reject streams written with
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String orderGuid;
	private String houseGuid;
	/**
	 * avgPrice, deposit and nights are primitive ints, so each reads 0 until set. An unset value
	 * cannot be told apart from a real 0.
	 */
	private int avgPrice;
	private String discount;
	private int deposit;
	private int nights;
	private String ptdh;
	
	public String getOrderGuid() {
		return orderGuid;
	}
	public void setOrderGuid(String orderGuid) {
		this.orderGuid = orderGuid;
	}
	public String getHouseGuid() {
		return houseGuid;
	}
	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}
	public int getAvgPrice() {
		return avgPrice;
	}
	public void setAvgPrice(int avgPrice) {
		this.avgPrice = avgPrice;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public int getDeposit() {
		return deposit;
	}
	public void setDeposit(int deposit) {
		this.deposit = deposit;
	}
	public int getNights() {
		return nights;
	}
	public void setNights(int nights) {
		this.nights = nights;
	}
	public String getPtdh() {
		return ptdh;
	}
	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}
	
}
