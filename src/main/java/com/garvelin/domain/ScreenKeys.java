/*
 * Serializable filter option: the text shown and whether it is selected, which stays false until
 * setSelect changes it.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 筛选条件
 */
public class ScreenKeys implements Serializable {
	private static final long serialVersionUID = 1L;
	private String text;// 文字
	private boolean select;// 是否选中

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
