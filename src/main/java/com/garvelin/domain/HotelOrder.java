/*
 * Carries one hotel order or room record as a serializable bean, with the order status codes
 * declared as String constants and every other field exposed through plain getters and setters.
 * Because the codes are Strings, comparisons need equals, e.g.
 * STATUS_LIVED.equals(order.getStatus()), since == tests identity. Nothing in the class ties a
 * constant to any field: status, ddzt, orderstatus, rzrstatus and the other status-like fields are
 * free Strings set by callers, and none is checked against the declared codes.
 */
package com.garvelin.domain;

import java.io.Serializable;

public class HotelOrder implements Serializable {
	/**
	 * Fixed at 1 so serialized orders stay readable as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	//订单状态值
	/**
	 * 空房
	 */
	public static final String STATUS_EMPTY = "100";
	
	/**
	 * 预订中订单
	 */
	public static final String STATUS_ORDER_ADVANCE = "110";
	
	/**
	 * 完成订单
	 */
	public static final String STATUS_ORDER_FINISH = "120";

	/**
	 * 已入住
	 */
	public static final String STATUS_LIVED = "310";
	/**
	 * 待入住
	 */
	public static final String STATUS_WAIT_LIVED = "220";
	/**
	 * 已到达
	 */
	public static final String STATUS_ARRIVED = "210";
	/**
	 * 在住
	 */
	public static final String STATUS_LIVING = "320";
	/**
	 * 留宿
	 */
	public static final String STATUS_LEAVE = "330";
	/**
	 * 已离店
	 */
	public static final String STATUS_LEAVED = "510";
	
	
	/**
	 * 挂单
	 */
	public static final String STATUS_CHECKED = "420";
	
	/**
	 * 待查房
	 */
	public static final String STATUS_RECHECK = "410";
	
	/**
	 * 已退房
	 */
	public static final String STATUS_REFUNED = "430";
	
	/**
	 * 已取消
	 */
	public static final String STATUS_CANCLED = "920";
	
	/**
	 * 未入住
	 */
	public static final String STATUS_NOSHOW = "910";
	
	/**
	 * 异常状态
	 */
	public static final String STATUS_EXCEP = "930";
	// 其他
	private String guid;
	private String xm;
	/**
	 * Held as an int, so a fractional amount loses its fraction when cast in, e.g. (int) 99.9
	 * becomes 99; it reads 0 when never set.
	 */
	private int zje;
	private int yk;
	private int ysk;
	private String lxdh;
	private int rzrs;
	private int louceng;
	/**
	 * fjh and fjhStr are separate fields; setting one leaves the other unchanged, so callers that
	 * use both must keep them in step themselves.
	 */
	private int fjh;
	private String fjhStr;
	/**
	 * An int defaulting to 0, so a missing value reads as 0 rather than failing.
	 */
	private int rzts;
	private String fangjianpic;
	private String fangxingpic;
	private String fangxing;
	/**
	 * rzrq and tfrq are plain Strings with no date parsing, so ordering or comparing them works
	 * only if every caller uses one sortable format.
	 */
	private String rzrq;
	private String tfrq;
	private String hymc;
	/**
	 * ddzt, status, rzrstatus and orderstatus are independent fields; the class never derives one
	 * from another or restricts them to the STATUS_ codes.
	 */
	private String ddzt;
	private String status;
	private String position;
	private String hotel_name;
	private String ptmc;
	private String ptdh;
	private String sqdh;
	private int teshe;
	private String rzrstatus;
	private String orderstatus;
	private String csId;
	private String score;
	/**
	 * A double, so binary rounding applies: 0.1 + 0.2 yields 0.30000000000000004, and money totals
	 * built from it should be rounded before display or comparison.
	 */
	private double ffyj;
	private String cleanStatus;
	private String ishuanfang;
	private String sqsj;
	private String zcqx;
	/**
	 * zdStime and zdEtime are independent Strings; nothing checks that the start comes before the
	 * end or that either is a valid time.
	 */
	private String zdStime;
	private String zdEtime;
	private String orderType;

	private double yj;
	/**
	 * Separate from STATUS_NOSHOW; setting noshow does not change status or any other field.
	 */
	private String noshow;
	private String daodianzt;
	private String cfzt;
	private String ycclzt;

	/**
	 * The property is named csId here, while HotelNearby and HotelPicture use cs_id, so code
	 * copying between them must map the name by hand.
	 */
	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public int getRzrs() {
		return rzrs;
	}

	public void setRzrs(int rzrs) {
		this.rzrs = rzrs;
	}

	public int getLouceng() {
		return louceng;
	}

	public void setLouceng(int louceng) {
		this.louceng = louceng;
	}

	public int getFjh() {
		return fjh;
	}

	public void setFjh(int fjh) {
		this.fjh = fjh;
	}

	public int getRzts() {
		return rzts;
	}

	public void setRzts(int rzts) {
		this.rzts = rzts;
	}

	public String getFangjianpic() {
		return fangjianpic;
	}

	public void setFangjianpic(String fangjianpic) {
		this.fangjianpic = fangjianpic;
	}

	public String getFangxingpic() {
		return fangxingpic;
	}

	public void setFangxingpic(String fangxingpic) {
		this.fangxingpic = fangxingpic;
	}

	public String getFangxing() {
		return fangxing;
	}

	public void setFangxing(String fangxing) {
		this.fangxing = fangxing;
	}

	public String getRzrq() {
		return rzrq;
	}

	public void setRzrq(String rzrq) {
		this.rzrq = rzrq;
	}

	public String getTfrq() {
		return tfrq;
	}

	public void setTfrq(String tfrq) {
		this.tfrq = tfrq;
	}

	public String getHymc() {
		return hymc;
	}

	public void setHymc(String hymc) {
		this.hymc = hymc;
	}

	public String getDdzt() {
		return ddzt;
	}

	public void setDdzt(String ddzt) {
		this.ddzt = ddzt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public String getPtmc() {
		return ptmc;
	}

	public void setPtmc(String ptmc) {
		this.ptmc = ptmc;
	}

	public String getPtdh() {
		return ptdh;
	}

	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}

	public String getSqdh() {
		return sqdh;
	}

	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}

	public int getTeshe() {
		return teshe;
	}

	public void setTeshe(int teshe) {
		this.teshe = teshe;
	}

	public String getRzrstatus() {
		return rzrstatus;
	}

	public void setRzrstatus(String rzrstatus) {
		this.rzrstatus = rzrstatus;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public double getFfyj() {
		return ffyj;
	}

	public void setFfyj(double ffyj) {
		this.ffyj = ffyj;
	}

	public String getCleanStatus() {
		return cleanStatus;
	}

	public void setCleanStatus(String cleanStatus) {
		this.cleanStatus = cleanStatus;
	}

	public String getIshuanfang() {
		return ishuanfang;
	}

	public void setIshuanfang(String ishuanfang) {
		this.ishuanfang = ishuanfang;
	}

	public String getSqsj() {
		return sqsj;
	}

	public void setSqsj(String sqsj) {
		this.sqsj = sqsj;
	}
	
	public String getZcqx() {
		return zcqx;
	}

	public void setZcqx(String zcqx) {
		this.zcqx = zcqx;
	}

	public String getZdStime() {
		return zdStime;
	}

	public void setZdStime(String zdStime) {
		this.zdStime = zdStime;
	}

	public String getZdEtime() {
		return zdEtime;
	}

	public void setZdEtime(String zdEtime) {
		this.zdEtime = zdEtime;
	}
	
	public double getYj() {
		return yj;
	}

	public void setYj(double yj) {
		this.yj = yj;
	}

	public String getNoshow() {
		return noshow;
	}

	public void setNoshow(String noshow) {
		this.noshow = noshow;
	}

	public String getDaodianzt() {
		return daodianzt;
	}

	public void setDaodianzt(String daodianzt) {
		this.daodianzt = daodianzt;
	}

	public String getCfzt() {
		return cfzt;
	}

	public void setCfzt(String cfzt) {
		this.cfzt = cfzt;
	}

	public String getYcclzt() {
		return ycclzt;
	}

	public void setYcclzt(String ycclzt) {
		this.ycclzt = ycclzt;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getFjhStr() {
		return fjhStr;
	}

	public void setFjhStr(String fjhStr) {
		this.fjhStr = fjhStr;
	}

	public int getZje() {
		return zje;
	}

	public void setZje(int zje) {
		this.zje = zje;
	}

	public int getYk() {
		return yk;
	}

	public void setYk(int yk) {
		this.yk = yk;
	}

	public int getYsk() {
		return ysk;
	}

	public void setYsk(int ysk) {
		this.ysk = ysk;
	}
}
