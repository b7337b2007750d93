/*
 * Carries two identifiers, memberGuid and drguid, as a serializable bean with plain accessors.
 * Both read null until set.
 */
package com.garvelin.model;

import java.io.Serializable;

public class PersonModelResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberGuid;
	private String drguid;
	
	public String getMemberGuid() {
		return memberGuid;
	}
	public void setMemberGuid(String memberGuid) {
		this.memberGuid = memberGuid;
	}
	public String getDrguid() {
		return drguid;
	}
	public void setDrguid(String drguid) {
		this.drguid = drguid;
	}
	
}
