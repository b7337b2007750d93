/*
 * Combines per-room fields with order fields in one BaseModel subclass. The room fields include
 * guid, fangxing, louceng, fjh, fwmj and the two picture paths. The order fields include ptmc,
 * ptdh, zje, rzrq, tfrq, yk, ddzt, status, xm and lxdh. Getters and setters only store and return
 * fields, with no conversion between the String and int fields.
 */
package com.garvelin.model;

public class RoomModel extends BaseModel {

	private String guid;
	private String fangxing;
	/**
	 * louceng, fjh and yk are ints and read 0 when never set. isHuanfang starts false, and every
	 * other field is a String that reads null.
	 */
	private int louceng;
	private int fjh;
	private String fx;
	private String fwmj;
	private String zaocan;
	private String pingfeng;
	private String rzrs;
	/**
	 * Both picture fields are plain Strings, and nothing here checks their form.
	 */
	private String fangjianpic;
	private String fangxingpic;

	private String sqdh;
	private String teshe;

	private String position;
	private String hotel_name;

	private String ptmc;
	private String ptdh;
	private String zje;// 支付金额
	private String rzrq;
	private String tfrq;
	private int yk;
	/**
	 * ddzt and status are separate fields with separate setters, and nothing here keeps them in
	 * step.
	 */
	private String ddzt;
	private String status; // 订单状态
	/**
	 * The accessor pair isHuanfang and setHuanfang makes JavaBeans introspection name this
	 * property huanfang, not isHuanfang. Bean-based mapping therefore uses huanfang.
	 */
	private boolean isHuanfang;
	private String xm;
	private String lxdh;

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

	public String getRzrs() {
		return rzrs;
	}

	public void setRzrs(String rzrs) {
		this.rzrs = rzrs;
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

	public String getZje() {
		return zje;
	}

	public void setZje(String zje) {
		this.zje = zje;
	}

	public int getYk() {
		return yk;
	}

	public void setYk(int yk) {
		this.yk = yk;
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

	public String getTeshe() {
		return teshe;
	}

	public void setTeshe(String teshe) {
		this.teshe = teshe;
	}

	public boolean isHuanfang() {
		return isHuanfang;
	}

	public void setHuanfang(boolean isHuanfang) {
		this.isHuanfang = isHuanfang;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getFangxing() {
		return fangxing;
	}

	public void setFangxing(String fangxing) {
		this.fangxing = fangxing;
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

	public String getFx() {
		return fx;
	}

	public void setFx(String fx) {
		this.fx = fx;
	}

	public String getFwmj() {
		return fwmj;
	}

	public void setFwmj(String fwmj) {
		this.fwmj = fwmj;
	}

	public String getZaocan() {
		return zaocan;
	}

	public void setZaocan(String zaocan) {
		this.zaocan = zaocan;
	}

	public String getPingfeng() {
		return pingfeng;
	}

	public void setPingfeng(String pingfeng) {
		this.pingfeng = pingfeng;
	}

}
