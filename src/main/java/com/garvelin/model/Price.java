/*
 * Carries one price entry of four Strings (fjxxguid, rq, makesureprice and originalprice) with
 * plain accessors. PayJson holds a list of these entries.
 */
package com.garvelin.model;

public class Price {

	
	private String fjxxguid;
	private String rq;
	private String makesureprice;
	private String originalprice;
	
	public String getFjxxguid() {
		return fjxxguid;
	}
	public void setFjxxguid(String fjxxguid) {
		this.fjxxguid = fjxxguid;
	}
	public String getRq() {
		return rq;
	}
	public void setRq(String rq) {
		this.rq = rq;
	}
	public String getMakesureprice() {
		return makesureprice;
	}
	public void setMakesureprice(String makesureprice) {
		this.makesureprice = makesureprice;
	}
	public String getOriginalprice() {
		return originalprice;
	}
	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}
	
	
	
}
