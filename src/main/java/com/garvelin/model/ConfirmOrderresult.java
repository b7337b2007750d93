/*
 * Serializable result that pairs two lists: one of CanOrderHouseResultList entries and one of
 * LockedHouseResultList entries. Each list is null until its setter runs. Getters hand back the
 * stored reference rather than a copy, so edits made through them change this object.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderresult implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CanOrderHouseResultList> canOrderHouseResultList;

	private List<LockedHouseResultList> lockedHouseResultList;

	public List<CanOrderHouseResultList> getCanOrderHouseResultList() {
		return canOrderHouseResultList;
	}

	public void setCanOrderHouseResultList(
			List<CanOrderHouseResultList> canOrderHouseResultList) {
		this.canOrderHouseResultList = canOrderHouseResultList;
	}

	public List<LockedHouseResultList> getLockedHouseResultList() {
		return lockedHouseResultList;
	}

	public void setLockedHouseResultList(
			List<LockedHouseResultList> lockedHouseResultList) {
		this.lockedHouseResultList = lockedHouseResultList;
	}

	
}
