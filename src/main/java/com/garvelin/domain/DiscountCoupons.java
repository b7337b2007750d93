/*
 * Serializable coupon entry that carries only a selected flag, which is false until setSelect
 * changes it.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 优惠券
 */
public class DiscountCoupons implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean select;// 是否选中

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
