/*
 * Serializable record for one hotel picture. It holds eight strings: fid, cover, three type
 * fields, the picture path, picSeq and cs_id. Each has a plain getter and setter, and none is
 * validated.
 */
package com.garvelin.model;

import java.io.Serializable;

public class HotelPicList implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fid;
	private String cover;
	private String type1;
	private String type3;
	private String type2;
	private String pic_path;
	/**
	 * A string, so sorting pictures by it compares text: "10" sorts before "9" unless both are
	 * parsed to numbers first.
	 */
	private String picSeq;
	private String cs_id;
	
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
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
	public String getPicSeq() {
		return picSeq;
	}
	public void setPicSeq(String picSeq) {
		this.picSeq = picSeq;
	}
	public String getCs_id() {
		return cs_id;
	}
	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}
	
	
}
