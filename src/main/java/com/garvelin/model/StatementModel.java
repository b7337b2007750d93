/*
 * Holds one statement line as a BaseModel subclass: rechargename, rechargetime, rechargeback and
 * rechargeprice, all kept as Strings.
 */
package com.garvelin.model;

/*
 * 明细
 */
public class StatementModel extends BaseModel{
	
	private static final long serialVersionUID = 1L;

	private String rechargename;
	
	private String rechargetime;
	
	//返点
	private String rechargeback;
	
	//金额
	private String rechargeprice;
	/**
	 * The accessors store and return values unchanged. Because the amount fields are Strings,
	 * summing them needs parsing by the caller, and an unset one reads null.
	 */
	public String getRechargename() {
		return rechargename;
	}

	public void setRechargename(String rechargename) {
		this.rechargename = rechargename;
	}

	public String getRechargetime() {
		return rechargetime;
	}

	public void setRechargetime(String rechargetime) {
		this.rechargetime = rechargetime;
	}

	public String getRechargeback() {
		return rechargeback;
	}

	public void setRechargeback(String rechargeback) {
		this.rechargeback = rechargeback;
	}

	public String getRechargeprice() {
		return rechargeprice;
	}

	public void setRechargeprice(String rechargeprice) {
		this.rechargeprice = rechargeprice;
	}

}
