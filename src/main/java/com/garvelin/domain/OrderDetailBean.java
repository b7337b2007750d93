/*
 * Order-detail model extending BaseModel that collects the house, member, room, stay, money and
 * lodger fields for one order. Nearly every accessor stores or returns its field unchanged.
 * getRzrs is the exception: it computes its result from lodgerList instead of returning the rzrs
 * field. Dates and times are kept as Strings, and amounts mix int and double, so no parsing or
 * validation happens here.
 */
package com.garvelin.domain;

import com.garvelin.model.BaseModel;

import java.util.List;

/**
 * 订单详情信息 model类
 */
public class OrderDetailBean extends BaseModel {
	/**
	 * A serialVersionUID of 1L fixes the stream identity, so serialized instances stay readable
	 * across field-compatible edits.
	 */
	private static final long serialVersionUID = 1L;
	private String guid;
	private String houseguid;// 所租房屋
	private String hymc;// 会员名称
	/**
	 * Written by setRzrs, but getRzrs reports the size of lodgerList instead of this field.
	 */
	private int rzrs;// 入住人数
	private int louceng;// 楼层 2
	/**
	 * fjh is an int, while fjhStr further down is a String; setting one does not update the other.
	 */
	private int fjh;// 房间号 201
	private int rzts;// 入住天数
	private String fwmj;// 房屋面积
	private String chuangxing;// 床型
	/**
	 * The only double among the amount fields; ffyj, yj, zje, yk and ysk are int, so arithmetic
	 * that mixes them widens to double.
	 */
	private double ffxj;// 发放现金 100
	private String fangjianpic;// 房间图片
	private String fangxingpic;// 房型图片
	private String ddzt;// 订单状态 已支付
	private String sqdh;
	private String fx;
	private int ffyj;
	private int yj; // 佣金
	/**
	 * Whole-number int amounts. No method here totals or reconciles zje, yj, yk and ysk.
	 */
	private int zje; // 订单总金额
	private int yk;// 已扣佣金
	private int ysk;
	private String status;
	/**
	 * Also drives getRzrs: the size of this list is the reported lodger count, and null yields 0.
	 */
	private List<Ddrzr> lodgerList;// 入住人列表
	private String position;
	private String hotel_name;
	/**
	 * Stored independently of lodgerList. No method here compares the lodger count against this
	 * limit.
	 */
	private int rsxz;// 入住人数限制
	private String score;
	private String fangxing;
	private String rzrq;
	private String tfrq;
	/**
	 * orderstatus, ddzt and status are three separate String fields with their own accessors, and
	 * none is derived from another.
	 */
	private String orderstatus;
	private String ptdh;
	private String ptmc;
	private String adress;
	private String zaocan;
	private String teshe;
	private String xuan_p;// 床型，上下床、特大床
	private String cleanStatus; // 保洁状态
	private String cs_id;
	private String zcqx; //policy
	private List<Ddfjxx> orderRoomList;
	private String fxguid;
	private String fjhStr;
	// 入住时间、退房时间（小时、分钟）
	private String rzsj_xs;
	/**
	 * Hour and minute parts are separate Strings with independent setters. Nothing joins them or
	 * checks their range, so a caller rebuilding a time must read both, for example "14" and "30".
	 */
	private String rzsj_fz;
	private String tfsj_xs;
	private String tfsj_fz;

	public String getFjhStr() {
		return fjhStr;
	}

	public void setFjhStr(String fjhStr) {
		this.fjhStr = fjhStr;
	}

	public String getFxguid() {
		return fxguid;
	}

	public String getZcqx() {
		return zcqx;
	}

	public void setZcqx(String zcqx) {
		this.zcqx = zcqx;
	}

	public List<Ddfjxx> getOrderRoomList() {
		return orderRoomList;
	}

	public void setOrderRoomList(List<Ddfjxx> orderRoomList) {
		this.orderRoomList = orderRoomList;
	}

	public String getFx() {
		return fx;
	}

	public void setFx(String fx) {
		this.fx = fx;
	}

	public void setFxguid(String fxguid) {
		this.fxguid = fxguid;
	}

	public String getSqdh() {
		return sqdh;
	}

	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	/**
	 * Derives the lodger count from lodgerList instead of returning rzrs. A list of three lodgers
	 * gives 3 even after setRzrs(5), and an empty list gives 0. A null list also gives 0 rather
	 * than throwing.
	 */
	public int getRzrs() {
		if (lodgerList != null) {
			return lodgerList.size();
		} else {
			return 0;
		}
	}

	/**
	 * Updates only the rzrs field, which getRzrs never reads, so this call does not change what
	 * getRzrs returns.
	 */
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

	public int getRsxz() {
		return rsxz;
	}

	public void setRsxz(int rsxz) {
		this.rsxz = rsxz;
	}

	public String getChuangxing() {
		return chuangxing;
	}

	public void setChuangxing(String chuangxing) {
		this.chuangxing = chuangxing;
	}

	public double getFfxj() {
		return ffxj;
	}

	public void setFfxj(double ffxj) {
		this.ffxj = ffxj;
	}

	public String getXuan_p() {
		return xuan_p;
	}

	public void setXuan_p(String xuan_p) {
		this.xuan_p = xuan_p;
	}

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getCleanStatus() {
		return cleanStatus;
	}

	public void setCleanStatus(String cleanStatus) {
		this.cleanStatus = cleanStatus;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public String getPtdh() {
		return ptdh;
	}

	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}

	public String getPtmc() {
		return ptmc;
	}

	public void setPtmc(String ptmc) {
		this.ptmc = ptmc;
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getZaocan() {
		return zaocan;
	}

	public void setZaocan(String zaocan) {
		this.zaocan = zaocan;
	}

	public String getFwmj() {
		return fwmj;
	}

	public void setFwmj(String fwmj) {
		this.fwmj = fwmj;
	}

	public String getTeshe() {
		return teshe;
	}

	public void setTeshe(String teshe) {
		this.teshe = teshe;
	}

	public List<Ddrzr> getLodgerList() {
		return lodgerList;
	}

	/**
	 * Replacing this list changes what getRzrs returns, because that count is read from the list
	 * on every call.
	 */
	public void setLodgerList(List<Ddrzr> lodgerList) {
		this.lodgerList = lodgerList;
	}

	public int getFfyj() {
		return ffyj;
	}

	public void setFfyj(int ffyj) {
		this.ffyj = ffyj;
	}

	public int getYj() {
		return yj;
	}

	public void setYj(int yj) {
		this.yj = yj;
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

	public String getRzsj_xs() {
		return rzsj_xs;
	}

	public void setRzsj_xs(String rzsj_xs) {
		this.rzsj_xs = rzsj_xs;
	}

	public String getRzsj_fz() {
		return rzsj_fz;
	}

	public void setRzsj_fz(String rzsj_fz) {
		this.rzsj_fz = rzsj_fz;
	}

	public String getTfsj_xs() {
		return tfsj_xs;
	}

	public void setTfsj_xs(String tfsj_xs) {
		this.tfsj_xs = tfsj_xs;
	}

	public String getTfsj_fz() {
		return tfsj_fz;
	}

	public void setTfsj_fz(String tfsj_fz) {
		this.tfsj_fz = tfsj_fz;
	}

}
