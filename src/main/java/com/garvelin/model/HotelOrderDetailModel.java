/*
 * Pairs an order guid, ddguid, with an OrderDetailBean result. The result stays null until
 * setResult is called.
 */
package com.garvelin.model;

import com.garvelin.domain.OrderDetailBean;

public class HotelOrderDetailModel extends BaseModel {
	 
	private static final long serialVersionUID = 1L;
	private String ddguid;
	private OrderDetailBean result;
	
	public OrderDetailBean getResult() {
		return result;
	}
	public void setResult(OrderDetailBean result) {
		this.result = result;
	}

	public String getDdguid() {
		return ddguid;
	}
	public void setDdguid(String ddguid) {
		this.ddguid = ddguid;
	}
	
	
}
