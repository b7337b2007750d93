/*
 * Serializable entry for one featured hotel service, holding a title, content text and a sequence
 * value that picks its icon.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 特色服务
 */
public class CharacteristicServiceList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;// 标题
	private String content;// 内容
	/**
	 * Stored as text, so parse it before using it as a number; a value outside 1 to 6 has no
	 * matching icon.
	 */
	private String sequence;// 序号 1~6，对应图标

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
