/*
 * Bundles the criteria of an order search with its outcome in one BaseModel subclass. The criteria
 * are a keyword, a status, the ptdh, lxdh and sfz filters, and start and end bounds for tfrq and
 * house price. The outcome is a HotelOrderList plus two counts. Both sides live in the same object
 * behind independent setters, and nothing here ties the outcome to the criteria.
 */
package com.garvelin.model;

import com.garvelin.domain.HotelOrderList;

public class OrderSerchListModel extends BaseModel {


	private static final long serialVersionUID = 1L;
	private String keyword;
	private String status;
	private String ptdh;
	private String lxdh;
	private String sfz;
	private String tfrq_start;
	private String tfrq_end;
	/**
	 * The price bounds are Strings, so any numeric parsing or start-not-after-end check happens
	 * outside this class. An unset bound stays null.
	 */
	private String house_price_start;
	private String house_price_end;
	/**
	 * resultCount and resultChildCount are ints that default to 0. Nothing here derives them from
	 * result, so any agreement between them rests on the code that sets them.
	 */
	private int resultCount;
	private int resultChildCount;
	/**
	 * Stored as given and null until setResult is called, so readers must check for null.
	 */
	private HotelOrderList result;

	
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPtdh() {
		return ptdh;
	}
	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}
	public String getLxdh() {
		return lxdh;
	}
	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
	public String getSfz() {
		return sfz;
	}
	public void setSfz(String sfz) {
		this.sfz = sfz;
	}
	public String getTfrq_start() {
		return tfrq_start;
	}
	public void setTfrq_start(String tfrq_start) {
		this.tfrq_start = tfrq_start;
	}
	public String getTfrq_end() {
		return tfrq_end;
	}
	public void setTfrq_end(String tfrq_end) {
		this.tfrq_end = tfrq_end;
	}
	public String getHouse_price_start() {
		return house_price_start;
	}
	public void setHouse_price_start(String house_price_start) {
		this.house_price_start = house_price_start;
	}
	public String getHouse_price_end() {
		return house_price_end;
	}
	public void setHouse_price_end(String house_price_end) {
		this.house_price_end = house_price_end;
	}
	public int getResultCount() {
		return resultCount;
	}
	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}
	public int getResultChildCount() {
		return resultChildCount;
	}
	public void setResultChildCount(int resultChildCount) {
		this.resultChildCount = resultChildCount;
	}
	public HotelOrderList getResult() {
		return result;
	}
	public void setResult(HotelOrderList result) {
		this.result = result;
	}
	
		
}
