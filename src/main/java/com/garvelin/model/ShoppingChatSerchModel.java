/*
 * Reply model for the cart list: resultCount and the result list are set independently, so nothing
 * here keeps the count equal to the list size.
 */
package com.garvelin.model;

import com.garvelin.domain.HotelHouse;
import java.util.List;

/**
 * 购物车列表
 */
public class ShoppingChatSerchModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private int resultCount;// 条目数
	private List<HotelHouse> result;// 购物车中的房间

	public int getResultCount() {
		return resultCount;
	}

	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}

	public List<HotelHouse> getResult() {
		return result;
	}

	public void setResult(List<HotelHouse> result) {
		this.result = result;
	}
}
