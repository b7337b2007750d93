/*
 * Static holders for app-wide shared objects and fixed values. The mutable fields start null and
 * stay null until they are assigned elsewhere, so code that reads them early must handle null, as
 * FontFormat.lineThrough does for context. Image sizes, search radius and page size are constants.
 */
package com.garvelin.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.android.volley.RequestQueue;
import com.garvelin.volley.KqzImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 全局常量及共享对象，由GarvelinApplication初始化
 */
public class KqzConstant {
	public static Context context;
	/** 定位客户端 */
	public static AMapLocationClient locationClient;
	/** Volley请求队列 */
	public static RequestQueue requestQueue;
	/** 图片加载器 */
	public static KqzImageLoader imageLoader;

	/** 微信支付 */
	public static IWXAPI weiChatApi;
	public static final String weiChartAppId = "wx0000000000000000";

	/** 图片宽度(px) */
	public static final int imageSize_120 = 120;
	public static final int imageSize_360 = 360;
	public static final int imageSize_750 = 750;

	/** 附近搜索半径(米) */
	public static final String requestRadius = "5000";
	/** 每页条数 */
	public static final int requestSize = 10;
}
