/*
 * Serializable record of one guest checking in under an order: an id, a name and a phone as
 * strings, an int identity-check flag and a string review status. Setters store what they are
 * given, so nothing here holds the flag to 0 or 1 or the status to the codes listed beside the
 * fields.
 */
package com.garvelin.domain;

import java.io.Serializable;

/**
 * 订单入住人
 */
public class Ddrzr implements Serializable {
	private static final long serialVersionUID = 1L;
	private String drGuid;// 入住人guid
	private String xm;// 姓名
	private String lxdh;// 联系电话
	private int isIdentityChecked;// 是否核实身份 0：否 1：是
	private String verifyStatus;// 审核状态 2：审核中 3：失败 4：通过

	public String getDrGuid() {
		return drGuid;
	}

	public void setDrGuid(String drGuid) {
		this.drGuid = drGuid;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public int getIsIdentityChecked() {
		return isIdentityChecked;
	}

	public void setIsIdentityChecked(int isIdentityChecked) {
		this.isIdentityChecked = isIdentityChecked;
	}

	public String getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(String verifyStatus) {
		this.verifyStatus = verifyStatus;
	}
}
