/*
 * One consumption line with a source and an amount; the amount is a string, so adding amounts up
 * needs parsing first.
 */
package com.garvelin.model;

/**
 * 消费明细
 */
public class XiaofeiMingxiModel {
	private String xiaofeisource;// 消费来源
	private String xiaofeiprice;// 消费金额

	public String getXiaofeisource() {
		return xiaofeisource;
	}

	public void setXiaofeisource(String xiaofeisource) {
		this.xiaofeisource = xiaofeisource;
	}

	public String getXiaofeiprice() {
		return xiaofeiprice;
	}

	public void setXiaofeiprice(String xiaofeiprice) {
		this.xiaofeiprice = xiaofeiprice;
	}
}
