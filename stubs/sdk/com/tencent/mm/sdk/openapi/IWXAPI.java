// Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	/** 把微信送来的 intent 里的结果交给 handler；不是微信的 intent 时返回 false */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
