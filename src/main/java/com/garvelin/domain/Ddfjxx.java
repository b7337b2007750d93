/*
 * Serializable holder for two room prices of an order, both kept as plain strings; nothing here
 * parses, compares or checks them.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 订单房间信息
 */
public class Ddfjxx implements Serializable {
	private static final long serialVersionUID = 1L;
	private String qrfj;// 确认房价
	private String yfj;// 原房价

	public String getQrfj() {
		return qrfj;
	}

	public void setQrfj(String qrfj) {
		this.qrfj = qrfj;
	}

	public String getYfj() {
		return yfj;
	}

	public void setYfj(String yfj) {
		this.yfj = yfj;
	}
}
