/*
 * Groups a list of HotelOrder with two int counts, historySize and currentSize, which callers set
 * separately; nothing derives them from houseList or checks that they match its size.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

public class HotelOrderList implements Serializable {
	private static final long serialVersionUID = 1L;
	private int historySize;
	private int currentSize;
	private List<HotelOrder> houseList;

	public int getHistorySize() {
		return historySize;
	}
	public void setHistorySize(int historySize) {
		this.historySize = historySize;
	}
	public int getCurrentSize() {
		return currentSize;
	}
	public void setCurrentSize(int currentSize) {
		this.currentSize = currentSize;
	}
	public List<HotelOrder> getHouseList() {
		return houseList;
	}
	public void setHouseList(List<HotelOrder> houseList) {
		this.houseList = houseList;
	}
	
}
