/*
 * Holds an order guid alongside a list of ConsumptionBean items. result stays null until setResult
 * is called, and the getter returns that same list object.
 */
package com.garvelin.model;

import com.garvelin.domain.ConsumptionBean;

import java.util.List;

public class ConsumptionDetailModel extends BaseModel{

	private String orderGuid;
	private List<ConsumptionBean> result;
	public List<ConsumptionBean> getResult() {
		return result;
	}
	public void setResult(List<ConsumptionBean> result) {
		this.result = result;
	}
	public String getOrderGuid() {
		return orderGuid;
	}
	public void setOrderGuid(String orderGuid) {
		this.orderGuid = orderGuid;
	}

}
