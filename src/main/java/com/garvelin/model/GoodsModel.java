/*
 * Plain holder for one minibar item's name and price. The price stays text, so parse it before
 * doing any arithmetic with it.
 */
package com.garvelin.model;

/**
 * 迷你吧商品
 */
public class GoodsModel {
	private String goodsName;// 商品名称
	private String goodsPrice;// 商品价格

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
}
