// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): answers "user cancelled"
// (resultStatus 6001) unless a test has set paid (then 9000 with the order string echoed, as the SDK does).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** 只由测试代码置为 true（支付成功）；默认未支付 */
	public static boolean paid;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		if (paid && orderInfo != null && orderInfo.length() > 0) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
