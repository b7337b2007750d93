/*
 * Holds the inputs of a refund as a BaseModel subclass: csId, zbGuid, houseGuid and payType. All
 * four are Strings stored and returned unchanged, so no value is validated here.
 */
package com.garvelin.model;

public class RefundModel extends BaseModel {
	
	private String csId;
	private String zbGuid;
	private String houseGuid;
	private String payType;
	
	public String getCsId() {
		return csId;
	}
	public void setCsId(String csId) {
		this.csId = csId;
	}
	public String getZbGuid() {
		return zbGuid;
	}
	public void setZbGuid(String zbGuid) {
		this.zbGuid = zbGuid;
	}
	public String getHouseGuid() {
		return houseGuid;
	}
	public void setHouseGuid(String houseGuid) {
		this.houseGuid = houseGuid;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	
}
