/*
 * Serializable holder linking an order guid and a house guid to a total price. totalprice is a
 * String, so it is stored unparsed and any numeric check or conversion falls to the caller.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class PayOrder implements Serializable {

	private String orderGuid;

	private String houseGuid;

	private String totalprice;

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

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

}
