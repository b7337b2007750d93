/*
 * Request and response entity for one order's detail. The caller sets ddguid, and the reply fills
 * result, whose single field wraps an OrderDetailBean.
 */
package com.garvelin.model;

import com.garvelin.domain.OrderDetailBean;
import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String ddguid;// 订单guid
	/**
	 * The order sits two levels deep, so reading it takes getResult().getOrderDetail(), and either
	 * step can return null before a reply arrives.
	 */
	private OrderDetailModelResult result;// 结果

	public String getDdguid() {
		return ddguid;
	}

	public void setDdguid(String ddguid) {
		this.ddguid = ddguid;
	}

	public OrderDetailModelResult getResult() {
		return result;
	}

	public void setResult(OrderDetailModelResult result) {
		this.result = result;
	}

	/**
	 * 订单详情结果
	 */
	public static class OrderDetailModelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private OrderDetailBean orderDetail;// 订单

		public OrderDetailBean getOrderDetail() {
			return orderDetail;
		}

		public void setOrderDetail(OrderDetailBean orderDetail) {
			this.orderDetail = orderDetail;
		}
	}
}
