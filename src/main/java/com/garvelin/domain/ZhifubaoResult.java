/*
 * Alipay result type; all of its fields and accessors come from WeixinResult.
 */
package com.garvelin.domain;

/**
 * 支付宝支付结果：字段与微信支付结果相同
 */
public class ZhifubaoResult extends WeixinResult {

	private static final long serialVersionUID = 1L;
}
