/*
 * Serializable room record that also serves as a shopping-cart entry, so it carries both room
 * details and cart state. Most values are strings, including prices, codes and dates; only the
 * average price is a Double, and the cart flag and the selection flag are booleans. Setters store
 * what they are given and getters return it, with no conversion, validation or cross-checking. The
 * meaning of coded strings such as the breakfast, special-room and status values therefore rests
 * on the code that fills and reads them.
 */
package com.garvelin.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 房间（也是购物车条目）
 */
public class HotelHouse implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;// 购物车条目id
	private String cs_id;// 酒店id
	private String houseguid;// 房间guid
	private String hotel_name;// 酒店名称
	/**
	 * A boxed Double, so it stays null when no price was set, unlike the primitive booleans below,
	 * which default to false; unboxing it while null throws NullPointerException.
	 */
	private Double avg_price;// 均价
	private String discount;// 折扣
	private String house_logo;// 房间图片
	/**
	 * The list reference is kept as given, so the caller and this object share one list.
	 */
	private List<HotelPicture> house_pic;// 房间图片列表
	private String teshe;// 1：特色房
	private String house_score;// 评分
	private String louceng;// 楼层
	private String house_no;// 房间号
	/**
	 * Carries the same comment as house_no but is a separate field; the two are set independently,
	 * and nothing here keeps them equal.
	 */
	private String fjhStr;// 房间号
	private String hymc;// 楼栋名称
	private String huayuan_name;// 花园名称
	private String fangxing_name;// 房型名称
	private String house_type;// 户型
	private String chuangxing;// 床型
	private String area_size;// 面积
	private String allow_live_count;// 可住人数
	private String zaocan;// 0：无早 1：含早
	/**
	 * Held as one comma-separated string; splitting it into single codes is left to whoever reads
	 * the value.
	 */
	private String house_generic_facility;// 设施代码，逗号分隔
	private boolean isExistsShopCartFlag;// 是否已在购物车
	/**
	 * Check-in and check-out dates are plain strings, and no format is enforced here, so comparing
	 * or parsing them depends on the format used by the code that set them.
	 */
	private String liveStartTime;// 入住日期
	private String liveEndTime;// 离店日期
	private String status;// canOrder：可预订
	private boolean select;// 是否选中
	/**
	 * The discounted price is a String while avg_price is a Double, so the two cannot be compared
	 * until this one is parsed.
	 */
	private String zkPrice;// 折后价

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public Double getAvg_price() {
		return avg_price;
	}

	public void setAvg_price(Double avg_price) {
		this.avg_price = avg_price;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getHouse_logo() {
		return house_logo;
	}

	public void setHouse_logo(String house_logo) {
		this.house_logo = house_logo;
	}

	public List<HotelPicture> getHouse_pic() {
		return house_pic;
	}

	public void setHouse_pic(List<HotelPicture> house_pic) {
		this.house_pic = house_pic;
	}

	public String getTeshe() {
		return teshe;
	}

	public void setTeshe(String teshe) {
		this.teshe = teshe;
	}

	public String getHouse_score() {
		return house_score;
	}

	public void setHouse_score(String house_score) {
		this.house_score = house_score;
	}

	public String getLouceng() {
		return louceng;
	}

	public void setLouceng(String louceng) {
		this.louceng = louceng;
	}

	public String getHouse_no() {
		return house_no;
	}

	public void setHouse_no(String house_no) {
		this.house_no = house_no;
	}

	public String getFjhStr() {
		return fjhStr;
	}

	public void setFjhStr(String fjhStr) {
		this.fjhStr = fjhStr;
	}

	public String getHymc() {
		return hymc;
	}

	public void setHymc(String hymc) {
		this.hymc = hymc;
	}

	public String getHuayuan_name() {
		return huayuan_name;
	}

	public void setHuayuan_name(String huayuan_name) {
		this.huayuan_name = huayuan_name;
	}

	public String getFangxing_name() {
		return fangxing_name;
	}

	public void setFangxing_name(String fangxing_name) {
		this.fangxing_name = fangxing_name;
	}

	public String getHouse_type() {
		return house_type;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public String getChuangxing() {
		return chuangxing;
	}

	public void setChuangxing(String chuangxing) {
		this.chuangxing = chuangxing;
	}

	public String getArea_size() {
		return area_size;
	}

	public void setArea_size(String area_size) {
		this.area_size = area_size;
	}

	public String getAllow_live_count() {
		return allow_live_count;
	}

	public void setAllow_live_count(String allow_live_count) {
		this.allow_live_count = allow_live_count;
	}

	public String getZaocan() {
		return zaocan;
	}

	public void setZaocan(String zaocan) {
		this.zaocan = zaocan;
	}

	public String getHouse_generic_facility() {
		return house_generic_facility;
	}

	public void setHouse_generic_facility(String house_generic_facility) {
		this.house_generic_facility = house_generic_facility;
	}

	/**
	 * This boolean getter uses the getIsX form, which gives the bean property name
	 * isExistsShopCartFlag.
	 */
	public boolean getIsExistsShopCartFlag() {
		return isExistsShopCartFlag;
	}

	public void setIsExistsShopCartFlag(boolean isExistsShopCartFlag) {
		this.isExistsShopCartFlag = isExistsShopCartFlag;
	}

	public String getLiveStartTime() {
		return liveStartTime;
	}

	public void setLiveStartTime(String liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public String getLiveEndTime() {
		return liveEndTime;
	}

	public void setLiveEndTime(String liveEndTime) {
		this.liveEndTime = liveEndTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Unlike getIsExistsShopCartFlag, this boolean getter uses the isX form, so its property name
	 * is select.
	 */
	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getZkPrice() {
		return zkPrice;
	}

	public void setZkPrice(String zkPrice) {
		this.zkPrice = zkPrice;
	}
}
