/*
 * Request and response entity for the user's certification records. The caller fills aprType and
 * oid, and the parsed reply carries retCode and msg from BaseModel plus a list of
 * ApproveInfoModelResult entries. Each entry is a plain Serializable record whose fields are all
 * strings, so status codes and dates arrive as text and any meaning is applied by the code that
 * reads them.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的认证信息
 */
public class ApproveInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String aprType;// 认证类型
	private String oid;// 订单id
	/**
	 * Stays null unless a reply sets it, so readers must handle null as well as an empty list.
	 */
	private List<ApproveInfoModelResult> result;// 认证列表

	public String getAprType() {
		return aprType;
	}

	public void setAprType(String aprType) {
		this.aprType = aprType;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public List<ApproveInfoModelResult> getResult() {
		return result;
	}

	public void setResult(List<ApproveInfoModelResult> result) {
		this.result = result;
	}

	/**
	 * 一条认证记录
	 */
	public static class ApproveInfoModelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Every field of a record is a String with no validation, so a missing value reads as null
		 * rather than a default.
		 */
		private String guid;// 认证guid
		private String csId;// 酒店id
		private String hotelName;// 酒店名称
		private String approveType;// approve：认证 verify：核实
		/**
		 * Kept as text, so compare against "4" as a string, not against the int 4.
		 */
		private String approveStatus;// 1：待认证 2：审核中 3：失败 4：通过
		private String approveDate;// 审核时间
		/**
		 * Several reasons share one string; String.split takes a regex, so split on "\\|", since a
		 * bare "|" would split between every character.
		 */
		private String remark;// 失败原因，|分隔
		private String tempImg;// 认证照片

		public String getGuid() {
			return guid;
		}

		public void setGuid(String guid) {
			this.guid = guid;
		}

		public String getCsId() {
			return csId;
		}

		public void setCsId(String csId) {
			this.csId = csId;
		}

		public String getHotelName() {
			return hotelName;
		}

		public void setHotelName(String hotelName) {
			this.hotelName = hotelName;
		}

		public String getApproveType() {
			return approveType;
		}

		public void setApproveType(String approveType) {
			this.approveType = approveType;
		}

		public String getApproveStatus() {
			return approveStatus;
		}

		public void setApproveStatus(String approveStatus) {
			this.approveStatus = approveStatus;
		}

		public String getApproveDate() {
			return approveDate;
		}

		public void setApproveDate(String approveDate) {
			this.approveDate = approveDate;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getTempImg() {
			return tempImg;
		}

		public void setTempImg(String tempImg) {
			this.tempImg = tempImg;
		}
	}
}
