/*
 * Serializable payload of a push message. Its type string names the kind of message; the approval
 * status, date and remark describe a verification result, and bluetoothInfo carries a list of
 * HouseEntity key records.
 */
package com.garvelin.model;

import com.garvelin.domain.HouseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 推送消息
 */
public class MessageModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String type;// 消息类型 BluetoothInfo/ClearBluetoothInfo/result_verify
	/**
	 * The status is text, so compare it with "3" or "4" as strings.
	 */
	private String approve_status;// 审核状态 3：失败 4：成功
	private String approveDate;// 审核时间
	private String remark;// 审核失败原因
	private List<HouseEntity> bluetoothInfo;// 蓝牙钥匙

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getApprove_status() {
		return approve_status;
	}

	public void setApprove_status(String approve_status) {
		this.approve_status = approve_status;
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

	public List<HouseEntity> getBluetoothInfo() {
		return bluetoothInfo;
	}

	public void setBluetoothInfo(List<HouseEntity> bluetoothInfo) {
		this.bluetoothInfo = bluetoothInfo;
	}
}
