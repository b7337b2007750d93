/*
 * Describes one hotel picture as a serializable bean; lists of it form the values of HotelNearby's
 * hotel_pic map. Here cover, sort and picSeq are ints, whereas HotelNearby.HotelPicAll keeps cover
 * and picSeq as Strings, so moving data between the two needs explicit conversion.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class HotelPicture implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fid;
	private String type1;
	private String type2;
	private String type3;
	private int cover;
	/**
	 * sort and picSeq are separate ints and the class defines no ordering, so callers sort
	 * explicitly, e.g. by comparing getSort() values, and unset ones all read 0.
	 */
	private int sort;
	private String pic_path;
	private int picSeq;
	private String cs_id;
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public int getCover() {
		return cover;
	}
	public void setCover(int cover) {
		this.cover = cover;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public String getType1() {
		return type1;
	}
	public void setType1(String type1) {
		this.type1 = type1;
	}
	public String getType3() {
		return type3;
	}
	public void setType3(String type3) {
		this.type3 = type3;
	}
	public String getType2() {
		return type2;
	}
	public void setType2(String type2) {
		this.type2 = type2;
	}
	public String getPic_path() {
		return pic_path;
	}
	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
	public int getPicSeq() {
		return picSeq;
	}
	public void setPicSeq(int picSeq) {
		this.picSeq = picSeq;
	}
	public String getCs_id() {
		return cs_id;
	}
	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

}
