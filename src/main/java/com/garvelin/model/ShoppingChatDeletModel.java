/*
 * Carries only the id of the cart entry to delete, beyond BaseModel's fields.
 */
package com.garvelin.model;

/**
 * 删除购物车中的房间
 */
public class ShoppingChatDeletModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String id;// 购物车条目id

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
