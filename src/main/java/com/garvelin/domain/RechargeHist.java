package com.garvelin.domain;

import java.io.Serializable;

/**
 * The date and amount are Strings, so sorting or summing needs parsing. No serialVersionUID is
 * declared, so the default one changes whenever members change.
 */
public class RechargeHist implements Serializable {

	/**
	 * 兑换标题
	 */
	private String rechargeTitle;
	/**
	 * 兑换时间
	 */
	private String rechargeDate;
	/**
	 * 兑换金额
	 */
	private String rechargeMoney;
	/**
	 * 兑换标题
	 * @return
	 */
	public String getRechargeTitle() {
		return rechargeTitle;
	}
	/**
	 * 兑换标题
	 * @param rechargeTitle
	 */
	public void setRechargeTitle(String rechargeTitle) {
		this.rechargeTitle = rechargeTitle;
	}
	/**
	 * 兑换时间
	 * @return
	 */
	public String getRechargeDate() {
		return rechargeDate;
	}
	/**
	 * 兑换时间
	 * @param rechargeDate
	 */
	public void setRechargeDate(String rechargeDate) {
		this.rechargeDate = rechargeDate;
	}
	/**
	 * 兑换金额
	 * @return
	 */
	public String getRechargeMoney() {
		return rechargeMoney;
	}
	/**
	 * 兑换金额
	 * @param rechargeMoney
	 */
	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	
}
