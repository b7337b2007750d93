/*
 * Holds the keys of one rating lookup (kquId, csId, orderGuid and houseGuid) together with a
 * PingfenResultModel, as a BaseModel subclass.
 */
package com.garvelin.model;

public class PingfenInfoModel extends BaseModel {
	private String guid;
	private String kquId;
	private String csId;
	private String orderGuid;
	private String houseGuid;
	
	/**
	 * Stored as given and null until setResult is called, so readers must check for null before
	 * reading scores from it.
	 */
	private PingfenResultModel result;

	public String getKquId() {
		return kquId;
	}

	public void setKquId(String kquId) {
		this.kquId = kquId;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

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

	public PingfenResultModel getResult() {
		return result;
	}

	public void setResult(PingfenResultModel result) {
		this.result = result;
	}


	

}
