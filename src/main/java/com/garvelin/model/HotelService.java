/*
 * Serializable record for one hotel service entry. It holds five strings (guid, sync_status,
 * cs_id, service_project, generic_facility), each with plain accessors and no checks.
 */
package com.garvelin.model;

import java.io.Serializable;

public class HotelService implements Serializable {

	/**
	 * A fixed serialVersionUID lets stored instances keep deserializing after compatible field
	 * changes. Changing the value makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String guid;
	private String sync_status;
	private String cs_id;
	private String service_project;
	private String generic_facility;
	
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getSync_status() {
		return sync_status;
	}
	public void setSync_status(String sync_status) {
		this.sync_status = sync_status;
	}
	public String getCs_id() {
		return cs_id;
	}
	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}
	public String getService_project() {
		return service_project;
	}
	public void setService_project(String service_project) {
		this.service_project = service_project;
	}
	public String getGeneric_facility() {
		return generic_facility;
	}
	public void setGeneric_facility(String generic_facility) {
		this.generic_facility = generic_facility;
	}
}
