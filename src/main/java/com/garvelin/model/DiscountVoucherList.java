/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 优惠券（暂未使用）
 */
public class DiscountVoucherList implements Serializable {
	private static final long serialVersionUID = 1L;
}
