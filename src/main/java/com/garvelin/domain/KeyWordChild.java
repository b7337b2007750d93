/*
 * Serializable keyword group for a search screen: a group tag, its keyword strings, and a more
 * flag for whether the group is expanded, which is false by default. The list is kept by
 * reference.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 关键字分组
 */
public class KeyWordChild implements Serializable {
	private static final long serialVersionUID = 1L;
	private String group;// 分组 hot/subway/port/admin
	private List<String> childs;// 关键字
	private boolean more;// 是否展开更多

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public List<String> getChilds() {
		return childs;
	}

	public void setChilds(List<String> childs) {
		this.childs = childs;
	}

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}
}
