/*
 * Holds one record of three Strings (tixianTime, backname and tixianprice) as a BaseModel
 * subclass, each stored and returned unchanged.
 */
package com.garvelin.model;

/*
 * 提现
 */
public class TixianModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The time is a String, so any date parsing or ordering of records happens outside this class.
	 */
	private String tixianTime;
	// 提现名
	private String backname;
	// 提现金额
	private String tixianprice;

	public String getTixianTime() {
		return tixianTime;
	}

	public void setTixianTime(String tixianTime) {
		this.tixianTime = tixianTime;
	}

	public String getBackname() {
		return backname;
	}

	public void setBackname(String backname) {
		this.backname = backname;
	}

	public String getTixianprice() {
		return tixianprice;
	}

	public void setTixianprice(String tixianprice) {
		this.tixianprice = tixianprice;
	}

}
