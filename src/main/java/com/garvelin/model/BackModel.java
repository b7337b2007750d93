/*
 * Bank card bean that holds two strings, backname and isbinding, plus a boolean checked flag, so a
 * screen can mark one card as chosen.
 */
package com.garvelin.model;

/**
 * 银行卡bean
 */
public class BackModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	private String backname, isbinding;
	/**
	 * Starts false, so a new card reads as unchecked until setChecked(true) is called; nothing
	 * here clears other cards when one is checked.
	 */
	private boolean isChecked = false;
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getBackname() {
		return backname;
	}

	public void setBackname(String backname) {
		this.backname = backname;
	}

	public String getIsbinding() {
		return isbinding;
	}

	public void setIsbinding(String isbinding) {
		this.isbinding = isbinding;
	}
}
