/*
 * Serializable holder for one check-in notice entry, pairing a title with its content text; both
 * stay null until their setters are called.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 入住须知
 */
public class AdmissionNoticeList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;// 标题
	private String content;// 内容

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
}
