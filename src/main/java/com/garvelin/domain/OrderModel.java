/*
 * Order model extending HouseCommon that holds the booker, stay, money, cleaning and lodger fields
 * for one order. It also holds a result list of further OrderModel instances, so one object can
 * carry a set of orders. Every accessor simply stores or returns its own field, and three accessor
 * pairs override HouseCommon methods.
 */
package com.garvelin.domain;

import com.garvelin.model.OrderRoomModel;
import com.garvelin.model.PersonModel;

import java.util.List;

/**
* @Description:订单
*
*/
public class OrderModel extends HouseCommon{
	private String guid;
	private String xm;
	private String lxdh;
	/**
	 * Unlike OrderDetailBean, getRzrs here returns this stored field as set rather than a count of
	 * lodgerList, so the stored count and the list size can differ.
	 */
	private int rzrs;
	private String rzrq;
	private String tfrq;
	/**
	 * Amounts are int, so they hold whole units only.
	 */
	private int zje;
	private int yk;
	private String ddzt;
	private String status;
	private String sqdh;
	private String ptdh;
	private String zaocan;
	private String fx;
	private String chuangxing;
	private String fwmj;
	/**
	 * An int here, whereas OrderDetailBean holds ffxj as a double.
	 */
	private int ffxj;//投屋佣金
	private int ffyj;
	private String xuan_p;// 床型，上下床、特大床
	private int yj; //代理佣金
	private int ysk;//可结算佣金
	private String hotel_name;
	private String position;
	private String cs_id;
	private String cleanStatus; // 保洁状态
	private String orderstatus;
	/**
	 * Holds PersonModel entries, while the lodger list in OrderDetailBean holds Ddrzr, so the two
	 * lists are not interchangeable.
	 */
	private List<PersonModel> lodgerList;// 入住人列表
	private List<OrderRoomModel> orderRoomList;
	private int rsxz;//入住人数限制
	private String ptmc;
	/**
	 * Self-referential list: an OrderModel can carry other OrderModel instances, and each of those
	 * may have its own result list. The setter stores the reference as given.
	 */
	private List<OrderModel> result;//返回结果
	private int rzts;
	private String score;
	/**
	 * Stored independently of lodgerList; setting the list does not update this status.
	 */
	private String rzrstatus;//入住人列表状态
	
	
	
	public int getRzts() {
		return rzts;
	}
	public void setRzts(int rzts) {
		this.rzts = rzts;
	}
	public List<OrderModel> getResult() {
		return result;
	}
	public void setResult(List<OrderModel> result) {
		this.result = result;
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
	public String getSqdh() {
		return sqdh;
	}
	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}
	public String getPtdh() {
		return ptdh;
	}
	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}
	public String getZaocan() {
		return zaocan;
	}
	public void setZaocan(String zaocan) {
		this.zaocan = zaocan;
	}
	public String getFx() {
		return fx;
	}
	public void setFx(String fx) {
		this.fx = fx;
	}
	/**
	 * Overriding both getter and setter keeps reads and writes on the chuangxing field of this
	 * class. Code that calls these methods through a HouseCommon reference also reaches this
	 * field.
	 */
	@Override
	public String getChuangxing() {
		return chuangxing;
	}
	@Override
	public void setChuangxing(String chuangxing) {
		this.chuangxing = chuangxing;
	}
	public String getFwmj() {
		return fwmj;
	}
	public void setFwmj(String fwmj) {
		this.fwmj = fwmj;
	}
	public int getFfxj() {
		return ffxj;
	}
	public void setFfxj(int ffxj) {
		this.ffxj = ffxj;
	}
	public int getFfyj() {
		return ffyj;
	}
	public void setFfyj(int ffyj) {
		this.ffyj = ffyj;
	}
	public String getXuan_p() {
		return xuan_p;
	}
	public void setXuan_p(String xuan_p) {
		this.xuan_p = xuan_p;
	}
	public int getYj() {
		return yj;
	}
	public void setYj(int yj) {
		this.yj = yj;
	}
	public int getYsk() {
		return ysk;
	}
	public void setYsk(int ysk) {
		this.ysk = ysk;
	}
	/**
	 * Same pattern as chuangxing: position, and hotel_name below, are stored in fields of this
	 * class through the overriding accessors.
	 */
	@Override
	public String getPosition() {
		return position;
	}
	@Override
	public void setPosition(String position) {
		this.position = position;
	}
	@Override
	public String getHotel_name() {
		return hotel_name;
	}
	@Override
	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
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
	public String getOrderstatus() {
		return orderstatus;
	}
	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}
	public List<PersonModel> getLodgerList() {
		return lodgerList;
	}
	public void setLodgerList(List<PersonModel> lodgerList) {
		this.lodgerList = lodgerList;
	}
	public List<OrderRoomModel> getOrderRoomList() {
		return orderRoomList;
	}
	public void setOrderRoomList(List<OrderRoomModel> orderRoomList) {
		this.orderRoomList = orderRoomList;
	}
	public int getRsxz() {
		return rsxz;
	}
	public void setRsxz(int rsxz) {
		this.rsxz = rsxz;
	}
	public String getPtmc() {
		return ptmc;
	}
	public void setPtmc(String ptmc) {
		this.ptmc = ptmc;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getRzrstatus() {
		return rzrstatus;
	}
	public void setRzrstatus(String rzrstatus) {
		this.rzrstatus = rzrstatus;
	}
	
}
