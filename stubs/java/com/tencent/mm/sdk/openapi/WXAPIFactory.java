// Stand-in for the WeChat SDK (com.tencent.mm.sdk), with no WeChat app behind it.
// Sign-in: the Java system property "signin.account" names the one local account. A SendAuth.Req
// starts <app package>.wxapi.WXEntryActivity, whose handleIntent delivers a SendAuth.Resp with
// errCode ERR_OK and code = that account name, or ERR_USER_CANCEL when the property is not set.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new LocalApi(context);
	}

	static class LocalApi implements IWXAPI {
		private final Context context;

		LocalApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!(req instanceof SendAuth.Req)) {
				return false;
			}
			String account = System.getProperty("signin.account");
			Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
					.putExtra("_wxapi_errcode", account == null || account.isEmpty() ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK)
					.putExtra("_wxapi_code", account).putExtra("_wxapi_state", ((SendAuth.Req) req).state)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra("_wxapi_errcode")) {
				return false;
			}
			SendAuth.Resp resp = new SendAuth.Resp();
			resp.errCode = intent.getIntExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
			resp.code = intent.getStringExtra("_wxapi_code");
			resp.state = intent.getStringExtra("_wxapi_state");
			handler.onResp(resp);
			return true;
		}
	}
}
