/*
 * Starts one location fix on the client shared through KqzConstant, which must already be set up.
 */
package com.garvelin.gaode;

import com.garvelin.util.KqzConstant;

/**
 * 高德定位工具
 */
public class GaodeUtil {

	/**
	 * 开始定位一次，结果交给事先通过setLocationListener设置的GLocationListener
	 */
	public static void locationStart() {
		KqzConstant.locationClient.startLocation();
	}
}
