/*
 * Holds the payment data for one booking as a serializable bean. It has the order, house and
 * ptxxguid identifiers, cs_id, and the stay start and end times. It also holds String amounts for
 * the confirmed, original, deposit and total price, a discount, xuan_p, and a list of Price
 * entries. Amounts and times all stay Strings, so formatting and arithmetic are left to the
 * caller.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class PayJson implements Serializable {

	private static final long serialVersionUID = 1L;
	private String orderguid;
	private String cs_id;
	private String houseguid;
	private String liveStartTime;
	private String liveEndTime;
	private String makesureprice;
	private String originalprice;
	/**
	 * deposit is a String here, while OrderGuidList keeps its deposit as an int. Moving a value
	 * between the two needs an explicit conversion, for example Integer.parseInt("300") giving
	 * 300.
	 */
	private String deposit;
	private String totalprice;
	private String ptxxguid;
	private String discount;
	/**
	 * The setter keeps the list it is given rather than a copy, so later changes to that list show
	 * through getPrice. The field is null until set.
	 */
	private List<Price> price;
	
	private String xuan_p;
	
	public String getOrderguid() {
		return orderguid;
	}
	public void setOrderguid(String orderguid) {
		this.orderguid = orderguid;
	}
	
	public String getCs_id() {
		return cs_id;
	}
	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}
	public String getHouseguid() {
		return houseguid;
	}
	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}
	public String getLiveStartTime() {
		return liveStartTime;
	}
	public void setLiveStartTime(String liveStartTime) {
		this.liveStartTime = liveStartTime;
	}
	public String getLiveEndTime() {
		return liveEndTime;
	}
	public void setLiveEndTime(String liveEndTime) {
		this.liveEndTime = liveEndTime;
	}
	public String getMakesureprice() {
		return makesureprice;
	}
	public void setMakesureprice(String makesureprice) {
		this.makesureprice = makesureprice;
	}
	public String getOriginalprice() {
		return originalprice;
	}
	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}
	public String getDeposit() {
		return deposit;
	}
	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
	public List<Price> getPrice() {
		return price;
	}
	public void setPrice(List<Price> price) {
		this.price = price;
	}
	public String getPtxxguid() {
		return ptxxguid;
	}
	public void setPtxxguid(String ptxxguid) {
		this.ptxxguid = ptxxguid;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getXuan_p() {
		return xuan_p;
	}
	public void setXuan_p(String xuan_p) {
		this.xuan_p = xuan_p;
	}
	
	
}
