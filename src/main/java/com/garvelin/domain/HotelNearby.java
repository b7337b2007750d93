/*
 * Holds one hotel entry of a nearby-hotels result as a serializable bean whose fields are read and
 * written only through plain getters and setters. Most fields are Strings, including counts,
 * scores and clock parts, while distance, flag and lowest_price are ints and discount is a boxed
 * Double. Pictures come in two shapes: hotel_pic maps a String key to a list of HotelPicture, and
 * hotel_pic_all is a flat list of the inner HotelPicAll type. No setter checks or converts its
 * argument; each one stores the reference it is given.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 
 * 附近酒店
 */
public class HotelNearby implements Serializable {
	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 客栈所在城市
	 */
	private String city;
	
	/**
	 * 客栈所在区域
	 */
	private String area ;
	/**
	 * 区域id
	 */
	private String areaid;

	/**
	 * 客栈所在省份
	 */
	private String province;

	/**
	 * 客栈名称
	 */
	private String hotel_name;

	/**
	 * 客栈cs_id
	 */
	private String cs_id;

	/**
	 * 客栈星级
	 */
	private String hotel_star;

	/**
	 * 客栈地址
	 */
	private String address;

	/**
	 * 客栈所在城市和区域id
	 */
	private String city_area;

	/**
	 * Kept as a String, so leading zeros and separators stay exactly as given.
	 */
	private String contact_mobile;
	private String area_address;
	/**
	 * The four clock values and clock_house_start_time are Strings with no parsing or range check,
	 * so "08" and "8" are stored as different values and callers must parse them before comparing
	 * times.
	 */
	private String clock_start_hour;
	private String clock_start_min;
	private String clock_end_start;
	private String clock_end_min;
	private String clock_house_start_time;
	private String hotel_generic_facility;
	/**
	 * A String, not a number: a null or non-numeric value is stored without complaint, and summing
	 * counts needs Integer.parseInt by the caller.
	 */
	private String house_count;
	/**
	 * 客栈简介
	 */
	private String hotel_details;
	/**
	 * Also a String, so sorting hotels by it as text puts "10" before "9" unless the caller parses
	 * it first.
	 */
	private String hotel_score;
	private String hotel_logo;
	private String hotel_type;
	private String other_hotel_logo;
	private String position_introduction;
	/**
	 * 客栈经营方式
	 */
	private String management_type;

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getManagement_type() {
		return management_type;
	}

	public void setManagement_type(String management_type) {
		this.management_type = management_type;
	}

	public String getPosition_introduction() {
		return position_introduction;
	}

	public void setPosition_introduction(String position_introduction) {
		this.position_introduction = position_introduction;
	}

	/**
	 * LinkedHashMap iterates keys in insertion order, so code walking hotel_pic sees the picture
	 * groups in the order they were put; the setter's declared type means callers must supply a
	 * LinkedHashMap, not just any Map.
	 */
	private LinkedHashMap<String, List<HotelPicture>> hotel_pic;
	/**
	 * HotelPicAll is a non-static inner class, so each element holds a reference to an enclosing
	 * HotelNearby and is created through one, e.g. nearby.new HotelPicAll().
	 */
	private List<HotelPicAll> hotel_pic_all;

	public LinkedHashMap<String, List<HotelPicture>> getHotel_pic() {
		return hotel_pic;
	}

	public void setHotel_pic(LinkedHashMap<String, List<HotelPicture>> hotel_pic) {
		this.hotel_pic = hotel_pic;
	}
	private List<HotelHousType> house_type;

	public String getClock_start_min() {
		return clock_start_min;
	}

	public void setClock_start_min(String clock_start_min) {
		this.clock_start_min = clock_start_min;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Declared after its accessors, which Java allows; it is a single String with no parsing into
	 * parts.
	 */
	private String location;

	public String getHotel_score() {
		return hotel_score;
	}

	public void setHotel_score(String hotel_score) {
		this.hotel_score = hotel_score;
	}

	public String getClock_end_min() {
		return clock_end_min;
	}

	public void setClock_end_min(String clock_end_min) {
		this.clock_end_min = clock_end_min;
	}




	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public String getClock_start_hour() {
		return clock_start_hour;
	}

	public void setClock_start_hour(String clock_start_hour) {
		this.clock_start_hour = clock_start_hour;
	}

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getHotel_star() {
		return hotel_star;
	}

	public void setHotel_star(String hotel_star) {
		this.hotel_star = hotel_star;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public List<HotelHousType> getHouse_type() {
		return house_type;
	}

	public void setHouse_type(List<HotelHousType> house_type) {
		this.house_type = house_type;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContact_mobile() {
		return contact_mobile;
	}

	public void setContact_mobile(String contact_mobile) {
		this.contact_mobile = contact_mobile;
	}

	public String getHotel_generic_facility() {
		return hotel_generic_facility;
	}

	public void setHotel_generic_facility(String hotel_generic_facility) {
		this.hotel_generic_facility = hotel_generic_facility;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getHotel_logo() {
		return hotel_logo;
	}

	public void setHotel_logo(String hotel_logo) {
		this.hotel_logo = hotel_logo;
	}

	public String getHotel_details() {
		return hotel_details;
	}

	public void setHotel_details(String hotel_details) {
		this.hotel_details = hotel_details;
	}

	public String getClock_end_start() {
		return clock_end_start;
	}

	public void setClock_end_start(String clock_end_start) {
		this.clock_end_start = clock_end_start;
	}

	public String getHouse_count() {
		return house_count;
	}

	public void setHouse_count(String house_count) {
		this.house_count = house_count;
	}

	public String getClock_house_start_time() {
		return clock_house_start_time;
	}

	public void setClock_house_start_time(String clock_house_start_time) {
		this.clock_house_start_time = clock_house_start_time;
	}

	public String getCity_area() {
		return city_area;
	}

	public void setCity_area(String city_area) {
		this.city_area = city_area;
	}

	public String getArea_address() {
		return area_address;
	}

	public void setArea_address(String area_address) {
		this.area_address = area_address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
	/**
	 * Defaults to 0, so an entry whose distance was never set cannot be told apart from one at
	 * distance 0.
	 */
	private int distance;

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public List<HotelPicAll> getHotel_pic_all() {
		return hotel_pic_all;
	}

	public void setHotel_pic_all(List<HotelPicAll> hotel_pic_all) {
		this.hotel_pic_all = hotel_pic_all;
	}



	public String getHotel_type() {
		return hotel_type;
	}

	public void setHotel_type(String hotel_type) {
		this.hotel_type = hotel_type;
	}

	public String getOther_hotel_logo() {
		return other_hotel_logo;
	}

	public void setOther_hotel_logo(String other_hotel_logo) {
		this.other_hotel_logo = other_hotel_logo;
	}
	/**
	 * An int defaulting to 0; the class gives no meaning to any value, so its meaning lives
	 * entirely with the code that sets and reads it.
	 */
	private int flag;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Boxed Double, so unlike the int fields it stays null when unset; writing double d =
	 * getDiscount() then throws NullPointerException on unboxing.
	 */
	private Double discount;

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	/**
	 * An int, so any fractional price must be rounded or truncated by the setter's caller; it
	 * reads 0 when unset.
	 */
	private int lowest_price;

	public int getLowest_price() {
		return lowest_price;
	}

	public void setLowest_price(int lowest_price) {
		this.lowest_price = lowest_price;
	}
	/**
	 * Being a non-static inner class, serializing an instance also serializes its enclosing
	 * HotelNearby through the implicit outer reference. Here cover and picSeq are Strings, while
	 * HotelPicture holds them as ints, so copying between the two types needs Integer.parseInt or
	 * String.valueOf.
	 */
	public class HotelPicAll implements Serializable {
		private static final long serialVersionUID = 1L;

		private String fid;
		private String cs_id;
		private String cover;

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

		private String type1;
		private String type3;
		private String type2;
		private String pic_path;
		private String picSeq;

		/**
		 * picSeq is a String, so sorting pictures on it as text orders "10" before "2"; parse it
		 * to compare numerically.
		 */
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
}
