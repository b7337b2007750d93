/*
 * Identity certification bean holding three strings: iscertifcat, hotelname and certifcattime.
 * Because all are text, any flag test or time comparison is left to the caller, who must parse or
 * compare the strings.
 */
package com.garvelin.model;

/**
 * 身份证认证
 */
public class CertificatModel extends BaseModel{
	
	private static final long serialVersionUID = 1L;
	/**
	 * All three fields are null until set, and iscertifcat is a string rather than a boolean.
	 */
	private String iscertifcat, hotelname, certifcattime;
	
	public String getIscertifcat() {
		return iscertifcat;
	}
	
	public void setIscertifcat(String iscertifcat) {
		this.iscertifcat = iscertifcat;
	}
	
	public String getHotelname() {
		return hotelname;
	}
	
	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}

	public String getCertifcattime() {
		return certifcattime;
	}

	public void setCertifcattime(String certifcattime) {
		this.certifcattime = certifcattime;
	}
	
}
