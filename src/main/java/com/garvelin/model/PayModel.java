/*
 * Request and response entity for confirming a booking. The caller sets the hotel id, a type, the
 * guest's name and mobile number, and the order prices as a ready-built json string, and the reply
 * fills result with a Payresult.
 */
package com.garvelin.model;

/**
 * 确认预订
 */
public class PayModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String cs_id;// 酒店id
	private String type;// 类型
	private String rzrUserName;// 入住人姓名
	private String rzrMobileNo;// 入住人手机号
	/**
	 * This class only carries the string; it does not build or validate the JSON.
	 */
	private String json;// 订单价格json
	private Payresult result;// 预订结果

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRzrUserName() {
		return rzrUserName;
	}

	public void setRzrUserName(String rzrUserName) {
		this.rzrUserName = rzrUserName;
	}

	public String getRzrMobileNo() {
		return rzrMobileNo;
	}

	public void setRzrMobileNo(String rzrMobileNo) {
		this.rzrMobileNo = rzrMobileNo;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public Payresult getResult() {
		return result;
	}

	public void setResult(Payresult result) {
		this.result = result;
	}
}
