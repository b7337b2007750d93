/*
 * Plain holder for one TV channel's number and name. It is neither Serializable nor a BaseModel,
 * so it carries no return code.
 */
package com.garvelin.model;

/**
 * 电视频道
 */
public class ChannelModel {
	private String channelNumber;// 频道号
	private String channelName;// 频道名称

	public String getChannelNumber() {
		return channelNumber;
	}

	public void setChannelNumber(String channelNumber) {
		this.channelNumber = channelNumber;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
