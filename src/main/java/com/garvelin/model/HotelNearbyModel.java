/*
 * Request and response entity for a hotel search, either around a point or within a city, as flag
 * selects. The caller fills the location, stay dates, price range, star filter, keywords, radius,
 * sort field and direction, and paging. The reply fills result with one page of hotels, plus a
 * hotel count and a room count.
 */
package com.garvelin.model;

import com.garvelin.domain.HotelNearby;
import java.util.List;

/**
 * 附近/城市酒店搜索
 */
public class HotelNearbyModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * The int default of 0 matches neither mode, so a model built without setFlag asks for neither
	 * a nearby search nor a city search.
	 */
	private int flag;// 1：附近 2：城市
	private String city;// 城市
	/**
	 * Boxed Double, so null can stand for no position, as in a city search; unboxing a null value
	 * into a double throws NullPointerException.
	 */
	private Double lng;// 经度
	private Double lat;// 纬度
	private String liveStartTime;// 入住日期
	private String liveEndTime;// 离店日期
	private String priceStart;// 最低价
	private String priceEnd;// 最高价
	/**
	 * Several stars travel in one string; for example "3,4,5" asks for three star levels at once.
	 */
	private String hotelStar;// 星级，逗号分隔
	/**
	 * Both paging ints default to 0 when left unset, and nothing here decides whether page
	 * numbering starts at 0 or at 1.
	 */
	private int pageNo;// 页码
	private int pageSize;// 每页条数
	private String keywords;// 关键字
	private String radius;// 半径（米）
	private String sort;// 排序字段
	/**
	 * The direction is text, "0" or "1", not an int.
	 */
	private String seq;// 0：升序 1：降序
	/**
	 * These counts are set separately from result, which holds only the returned page, so they can
	 * be larger than result.size().
	 */
	private int resultCount;// 酒店数
	private int resultChildCount;// 房间数
	private List<HotelNearby> result;// 酒店列表

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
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

	public String getPriceStart() {
		return priceStart;
	}

	public void setPriceStart(String priceStart) {
		this.priceStart = priceStart;
	}

	public String getPriceEnd() {
		return priceEnd;
	}

	public void setPriceEnd(String priceEnd) {
		this.priceEnd = priceEnd;
	}

	public String getHotelStar() {
		return hotelStar;
	}

	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getRadius() {
		return radius;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public int getResultCount() {
		return resultCount;
	}

	public void setResultCount(int resultCount) {
		this.resultCount = resultCount;
	}

	public int getResultChildCount() {
		return resultChildCount;
	}

	public void setResultChildCount(int resultChildCount) {
		this.resultChildCount = resultChildCount;
	}

	public List<HotelNearby> getResult() {
		return result;
	}

	public void setResult(List<HotelNearby> result) {
		this.result = result;
	}
}
