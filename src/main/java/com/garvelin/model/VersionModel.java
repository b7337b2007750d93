/*
 * Version check model. The request carries an app code, and the reply fills result with the latest
 * version name, numeric code, download address, notes and an update flag. lastestCode is an int
 * and can be compared numerically, while lastestVersion is only a display string.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String appCode;// 应用代码
	private VersionModelResult result;// 最新版本

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public VersionModelResult getResult() {
		return result;
	}

	public void setResult(VersionModelResult result) {
		this.result = result;
	}

	/**
	 * 最新版本
	 */
	public static class VersionModelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		private String lastestVersion;// 版本名
		private int lastestCode;// 版本号
		private String download;// 下载地址
		private String remark;// 更新说明
		/**
		 * An int that defaults to 0 when the reply leaves it out, so only an explicit 1 marks the
		 * update as cancellable.
		 */
		private int isupdate;// 1：可取消更新

		public String getLastestVersion() {
			return lastestVersion;
		}

		public void setLastestVersion(String lastestVersion) {
			this.lastestVersion = lastestVersion;
		}

		public int getLastestCode() {
			return lastestCode;
		}

		public void setLastestCode(int lastestCode) {
			this.lastestCode = lastestCode;
		}

		public String getDownload() {
			return download;
		}

		public void setDownload(String download) {
			this.download = download;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public int getIsupdate() {
			return isupdate;
		}

		public void setIsupdate(int isupdate) {
			this.isupdate = isupdate;
		}
	}
}
