// Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory): a PayReq is answered, as on a
// phone, by starting <package>.wxapi.WXPayEntryActivity with the answer: user cancelled (-2) unless a test set paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	/** 只由测试代码置为 true（支付成功）；默认未支付 */
	public static boolean paid;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context.getApplicationContext(), appId);
	}

	private static class Api implements IWXAPI {
		private static final String TYPE = "_wxapi_command_type";
		private static final String ERR_CODE = "_wxapi_baseresp_errcode";
		private static final String ERR_STR = "_wxapi_baseresp_errstr";
		private static final String PREPAY_ID = "_wxapi_payresp_prepayid";
		private final Context context;
		private String appId;

		Api(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			if (TextUtils.isEmpty(appId)) {
				return false;
			}
			this.appId = appId;
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// Any request other than a PayReq gives false here, whereas the SDK also passes login,
			// share and other requests on to WeChat.
			if (!(req instanceof PayReq) || appId == null) {
				return false;
			}
			PayReq pay = (PayReq) req;
			for (String arg : new String[] { pay.partnerId, pay.prepayId, pay.nonceStr, pay.timeStamp, pay.packageValue, pay.sign }) {
				if (TextUtils.isEmpty(arg)) {
					return false;
				}
			}
			if (!appId.equals(pay.appId)) {
				return false;
			}
			final Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
					.putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
					.putExtra(ERR_STR, paid ? "" : "用户取消支付")
					.putExtra(PREPAY_ID, pay.prepayId);
			new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			// Only pay answers are read and handler.onReq is never called, while the SDK also
			// delivers other answer types and WeChat's own requests.
			if (intent == null || intent.getIntExtra(TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
				return false;
			}
			PayResp resp = new PayResp();
			resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			resp.errStr = intent.getStringExtra(ERR_STR);
			resp.prepayId = intent.getStringExtra(PREPAY_ID);
			handler.onResp(resp);
			return true;
		}
	}
}
