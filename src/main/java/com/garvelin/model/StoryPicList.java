/*
 * Describes one picture entry as a serializable bean: fid, cs_id, three type strings, a pic_path,
 * and two ints, picSeq and cover.
 */
package com.garvelin.model;

import java.io.Serializable;

public class StoryPicList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fid;

	private String type1;

	private String type3;

	private String pic_path;

	private String type2;

	private String cs_id;

	/**
	 * picSeq and cover are ints that read 0 when unset. No ordering or uniqueness of picSeq across
	 * entries is checked here.
	 */
	private int picSeq;
	
	private int cover;
	
	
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
	public String getPic_path() {
		return pic_path;
	}
	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
	public String getType2() {
		return type2;
	}
	public void setType2(String type2) {
		this.type2 = type2;
	}
	public String getCs_id() {
		return cs_id;
	}
	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}
	public int getPicSeq() {
		return picSeq;
	}
	public void setPicSeq(int picSeq) {
		this.picSeq = picSeq;
	}
	
}
