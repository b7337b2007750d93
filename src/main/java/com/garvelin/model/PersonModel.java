/*
 * Request and response entity for a check-in person. It mixes identity fields sent to the server,
 * a selection flag for a UI list, and a result slot filled when a save returns. Several fields
 * hold the same kind of value under different names, such as xm, personName and userName for the
 * name and lxdh and aboutPhone for the phone, so code that reads one must know which of them the
 * server filled.
 */
package com.garvelin.model;

/**
 * 入住人
 */
public class PersonModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String drGuid;// 入住人guid
	private String rzrGuid;// 入住人guid(旧)
	private String zbGuid;// 订单guid
	private String xm;// 姓名
	private String personName;// 姓名
	private String lxdh;// 联系电话
	/**
	 * The flag is text, "0" or "1", not a boolean.
	 */
	private String isIdentityChecked;// 是否核实身份 0：否 1：是
	private String verifyStatus;// 审核状态 2：审核中 3：失败 4：通过
	private PersonModelResult result;// 保存结果
	private String cardName;// 证件名称
	/**
	 * The int defaults to 0 when unset; cardName carries the readable label.
	 */
	private int cardType;// 证件类型
	/**
	 * Local selection state that defaults to false, so new entries start unchecked.
	 */
	private boolean choose;// 是否选中
	private String cardNo;// 证件号码
	private String cardImg;// 证件照片
	private String headImg;// 头像
	private String userName;// 姓名
	private String userSex;// 性别
	private String userNation;// 民族
	private String userBirthday;// 生日
	private String userAddress;// 地址
	private String aboutPhone;// 联系电话

	public String getDrGuid() {
		return drGuid;
	}

	public void setDrGuid(String drGuid) {
		this.drGuid = drGuid;
	}

	public String getRzrGuid() {
		return rzrGuid;
	}

	public void setRzrGuid(String rzrGuid) {
		this.rzrGuid = rzrGuid;
	}

	public String getZbGuid() {
		return zbGuid;
	}

	public void setZbGuid(String zbGuid) {
		this.zbGuid = zbGuid;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public String getIsIdentityChecked() {
		return isIdentityChecked;
	}

	public void setIsIdentityChecked(String isIdentityChecked) {
		this.isIdentityChecked = isIdentityChecked;
	}

	public String getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(String verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public PersonModelResult getResult() {
		return result;
	}

	public void setResult(PersonModelResult result) {
		this.result = result;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

	/**
	 * From here on the fields have setters only, so their values cannot be read back through this
	 * class's methods, only through serialization or reflection.
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardImg(String cardImg) {
		this.cardImg = cardImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserNation(String userNation) {
		this.userNation = userNation;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public void setAboutPhone(String aboutPhone) {
		this.aboutPhone = aboutPhone;
	}
}
