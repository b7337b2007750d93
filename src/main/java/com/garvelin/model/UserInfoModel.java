/*
 * Serializable holder of a user's profile: a numeric id plus strings for phone, names, images,
 * identity document and personal details. Every field is read and written through a plain getter
 * and setter with no validation, so empty or null values pass straight through. Only id is a
 * primitive, so it reads as 0 when unset, while the string fields read as null.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so an unset id reads as 0 rather than null.
	 */
	private int id;// 用户id
	private String mobilephone;// 手机号
	private String realname;// 真实姓名
	private String username;// 昵称
	private String logoPath;// 头像地址
	private String trueImg;// 认证照片
	private String idcardImg;// 证件照片
	/**
	 * Sex, level and birthday are plain strings, so any code values or date format come from
	 * whoever sets them and are not checked here.
	 */
	private String sex;// 性别
	private String level;// 会员等级
	private String userNo;// 会员号
	/**
	 * Document type and number are stored separately, and nothing here ties a number to its type.
	 */
	private String zhengjianleixing;// 证件类型
	private String zhengjianhaoma;// 证件号码
	private String nationality;// 民族
	private String birthday;// 生日
	private String address;// 地址

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public String getTrueImg() {
		return trueImg;
	}

	public void setTrueImg(String trueImg) {
		this.trueImg = trueImg;
	}

	public String getIdcardImg() {
		return idcardImg;
	}

	public void setIdcardImg(String idcardImg) {
		this.idcardImg = idcardImg;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getZhengjianleixing() {
		return zhengjianleixing;
	}

	public void setZhengjianleixing(String zhengjianleixing) {
		this.zhengjianleixing = zhengjianleixing;
	}

	public String getZhengjianhaoma() {
		return zhengjianhaoma;
	}

	public void setZhengjianhaoma(String zhengjianhaoma) {
		this.zhengjianhaoma = zhengjianhaoma;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
