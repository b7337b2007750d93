/*
 * Serializable entry for one discount policy. Its title, content, begin and end dates and remark
 * are all kept as text with no parsing.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 优惠政策
 */
public class FavouredPolicyList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A percentage such as "85%" must have its '%' removed before parsing; dividing the remaining
	 * 85 by 100 gives a 0.85 multiplier.
	 */
	private String title;// 标题，"折扣"时content为百分比如"85%"
	private String content;// 内容
	private String beginDate;// 开始日期
	private String endDate;// 结束日期
	private String remark;// 备注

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

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
