/*
 * One entry of a room lock or unlock call: a guid plus start and end dates. The dates stay as
 * strings, so their yyyy-MM-dd format is not checked here.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 锁定/解锁房间的单项信息
 */
public class UnLockinfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String guid;// 房间guid（解锁时为订单guid）
	private String start;// 入住日期 yyyy-MM-dd
	private String end;// 离店日期 yyyy-MM-dd

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}
}
