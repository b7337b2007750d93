/*
 * Balance exchange bean with two price values, xianjiprice and yibiprice. Both are kept as
 * strings, so any arithmetic needs the caller to parse them first.
 */
package com.garvelin.model;

/**
 * 余额兑换
 */
public class ExchangeModel extends BaseModel
{
	private static final long serialVersionUID = 1L;
	private String xianjiprice, yibiprice;

	public String getXianjiprice() {
		return xianjiprice;
	}

	public void setXianjiprice(String xianjiprice) {
		this.xianjiprice = xianjiprice;
	}

	public String getYibiprice() {
		return yibiprice;
	}

	public void setYibiprice(String yibiprice) {
		this.yibiprice = yibiprice;
	}

}
