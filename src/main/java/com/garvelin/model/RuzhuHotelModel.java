/*
 * Request and reply model for the hotel orders of guests checking in today. The caller sets the
 * guest guid and the phone and coordinate strings, and the reply fills result. The nested result
 * type wraps a list of HotelModel entries grouped by hotel, so reading orders goes through
 * getResult and then getTodayOrder, and either can return null until it is set.
 */
package com.garvelin.model;

import com.garvelin.domain.HotelModel;
import java.io.Serializable;
import java.util.List;

/**
 * 今日入住的酒店订单
 */
public class RuzhuHotelModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String rzrguid;// 入住人guid
	private String ptdh;// 平台电话
	private String lxdh;// 联系电话
	/**
	 * Longitude and latitude are kept as strings, so any numeric parsing is left to the code that
	 * reads them.
	 */
	private String jd;// 经度
	private String wd;// 纬度
	private RuzhuHotelModelResult result;// 结果

	public String getRzrguid() {
		return rzrguid;
	}

	public void setRzrguid(String rzrguid) {
		this.rzrguid = rzrguid;
	}

	public String getPtdh() {
		return ptdh;
	}

	public void setPtdh(String ptdh) {
		this.ptdh = ptdh;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public String getJd() {
		return jd;
	}

	public void setJd(String jd) {
		this.jd = jd;
	}

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public RuzhuHotelModelResult getResult() {
		return result;
	}

	public void setResult(RuzhuHotelModelResult result) {
		this.result = result;
	}

	/**
	 * 入住列表
	 */
	public static class RuzhuHotelModelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<HotelModel> todayOrder;// 按酒店分组的今日订单

		public List<HotelModel> getTodayOrder() {
			return todayOrder;
		}

		public void setTodayOrder(List<HotelModel> todayOrder) {
			this.todayOrder = todayOrder;
		}
	}
}
