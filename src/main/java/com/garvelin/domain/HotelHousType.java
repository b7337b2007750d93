/*
 * Serializable group of rooms that share one room type. It holds the type's name, view, bed and
 * breakfast text, the HotelHouse rooms in the group, the HotelPicture images for the type, and a
 * flag for whether the group is expanded. Both lists are stored and returned as the same
 * references that were passed in, so a change made through either side shows on the other.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 房型分组
 */
public class HotelHousType implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fangxing_name;// 房型名称
	private String jingguan;// 景观
	private String chuangxing;// 床型
	private String zaocan;// 早餐
	private List<HotelHouse> house;// 房间列表
	private List<HotelPicture> house_type_pic;// 房型图片
	private boolean isSelect;// 是否展开

	public String getFangxing_name() {
		return fangxing_name;
	}

	public void setFangxing_name(String fangxing_name) {
		this.fangxing_name = fangxing_name;
	}

	public String getJingguan() {
		return jingguan;
	}

	public void setJingguan(String jingguan) {
		this.jingguan = jingguan;
	}

	public String getChuangxing() {
		return chuangxing;
	}

	public void setChuangxing(String chuangxing) {
		this.chuangxing = chuangxing;
	}

	public String getZaocan() {
		return zaocan;
	}

	public void setZaocan(String zaocan) {
		this.zaocan = zaocan;
	}

	public List<HotelHouse> getHouse() {
		return house;
	}

	public void setHouse(List<HotelHouse> house) {
		this.house = house;
	}

	public List<HotelPicture> getHouse_type_pic() {
		return house_type_pic;
	}

	public void setHouse_type_pic(List<HotelPicture> house_type_pic) {
		this.house_type_pic = house_type_pic;
	}

	/**
	 * Getter and setter both use the IsSelect form, so the bean property derived from them is
	 * named isSelect, not select.
	 */
	public boolean getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
