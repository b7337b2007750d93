/*
 * One coupon entry, kept in a HotelModelGroup list. It holds four strings (serial number,
 * effective date, hotel name, expiration time) and three independent booleans. Unlike most beans
 * here it neither extends BaseModel nor implements Serializable.
 */
package com.garvelin.model;

/**
 * 优惠券child
 */
public class HotelModelChild {

	private String zkqSerialnumber, effectivedate, hotelname, expirationtime;
	/**
	 * isVaild starts true and isChecked starts false. isOutDate has no initializer, so it also
	 * starts false. No setter touches another flag: marking an entry out of date leaves isChecked
	 * and isVaild as they were.
	 */
	private boolean isVaild = true, isChecked = false, isOutDate;

	public boolean isOutDate() {
		return isOutDate;
	}

	public void setOutDate(boolean isOutDate) {
		this.isOutDate = isOutDate;
	}

	public String getZkqSerialnumber() {
		return zkqSerialnumber;
	}

	public void setZkqSerialnumber(String zkqSerialnumber) {
		this.zkqSerialnumber = zkqSerialnumber;
	}

	public String getEffectivedate() {
		return effectivedate;
	}

	public void setEffectivedate(String effectivedate) {
		this.effectivedate = effectivedate;
	}

	public String getHotelname() {
		return hotelname;
	}

	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}

	public String getExpirationtime() {
		return expirationtime;
	}

	public void setExpirationtime(String expirationtime) {
		this.expirationtime = expirationtime;
	}

	/**
	 * Keeps the isVaild spelling, so the bean property is vaild.
	 */
	public boolean isVaild() {
		return isVaild;
	}

	public void setVaild(boolean isVaild) {
		this.isVaild = isVaild;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
