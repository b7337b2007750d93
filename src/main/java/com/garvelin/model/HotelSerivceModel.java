/*
 * Request entity that asks for one hotel's facilities and services by csId; the reply fills result
 * with a HotelService.
 */
package com.garvelin.model;

/**
 * 酒店设施和服务
 */
public class HotelSerivceModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String csId;// 酒店id
	private HotelService result;// 设施和服务

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public HotelService getResult() {
		return result;
	}

	public void setResult(HotelService result) {
		this.result = result;
	}
}
