/*
 * Request model for submitting an approval or a verification of a guest's identity, extending
 * BaseModel so it carries whatever that base adds. Every field is a plain string that its setter
 * stores and its getter returns, with no checks or conversion.
 */
package com.garvelin.model;

/**
 * 提交认证/核实身份
 */
public class RenzhengInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String cs_id;// 酒店id
	private String pid;// 认证guid
	private String trueImg;// 认证照片
	/**
	 * Stored and returned exactly as given, with no transformation in this class.
	 */
	private String pwd;// 密码
	/**
	 * Kept as a free string, so no setter limits it to the two values named beside it.
	 */
	private String type;// approve：认证 verify：核实
	private String ddrzrguid;// 订单入住人guid
	private String emp_id;// 客服id
	private String order_id;// 订单guid
	private String drGuid;// 入住人guid
	private String approve_id;// 认证id

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTrueImg() {
		return trueImg;
	}

	public void setTrueImg(String trueImg) {
		this.trueImg = trueImg;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDdrzrguid() {
		return ddrzrguid;
	}

	public void setDdrzrguid(String ddrzrguid) {
		this.ddrzrguid = ddrzrguid;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getDrGuid() {
		return drGuid;
	}

	public void setDrGuid(String drGuid) {
		this.drGuid = drGuid;
	}

	public String getApprove_id() {
		return approve_id;
	}

	public void setApprove_id(String approve_id) {
		this.approve_id = approve_id;
	}
}
