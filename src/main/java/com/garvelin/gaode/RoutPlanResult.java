/*
 * Plain holder that pairs a route search result with its error code; neither setter validates, and
 * errCode is 0 until it is set.
 */
package com.garvelin.gaode;

import com.amap.api.services.route.RouteResult;

/**
 * 路线搜索结果（驾车、公交或步行）及其错误码，通过EventBus发给MapRoutPlanFragment
 */
public class RoutPlanResult {
	private RouteResult result;
	private int errCode;

	public RouteResult getResult() {
		return result;
	}

	public void setResult(RouteResult result) {
		this.result = result;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
}
