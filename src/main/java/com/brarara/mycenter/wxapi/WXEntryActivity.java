/*
 * Receives WeChat SDK callbacks for this app. onCreate reuses the IWXAPI built by LoginActivity,
 * or creates and registers one with the app id from the application settings. It then passes the
 * launching intent to handleIntent, which calls onReq or onResp. onResp reports the outcome with a
 * toast, or hands a login auth code back through LoginActivity's static fields. Each callback
 * finishes the screen.
 */
package com.brarara.mycenter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarara.library.app.ApplicationProvider;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.StringRes;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static and shared, so onNewIntent reuses the instance set in onCreate.
	 */
	public static IWXAPI wxApi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxApi = LoginActivity.wxApi;
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, ((ApplicationProvider)getApplication()).getAppSettings().getWxAppId(),true);
			wxApi.registerApp(((ApplicationProvider)getApplication()).getAppSettings().getWxAppId());
		}
		
        Intent intent = getIntent();
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, getText(StringRes.gymc_oauth_weixin_auth_denied), Toast.LENGTH_LONG).show();
			break;
			
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, getText(StringRes.gymc_oauth_weixin_user_cancel), Toast.LENGTH_LONG).show();
			break;

		case BaseResp.ErrCode.ERR_OK:
			// While a login awaits the code, the code from the SendAuth response is stored for
			// LoginActivity. The return skips the reset below, so weixinAuthPending stays set.
			if (LoginActivity.weixinAuthPending) {
				LoginActivity.authCode = ((SendAuth.Resp)resp).code;
				finish();
				return;
			} else {
				Toast.makeText(this, getText(StringRes.gymc_oauth_weixin_ok), Toast.LENGTH_LONG).show();
			}
			break;
			
		default:
			Toast.makeText(this, getText(StringRes.gymc_oauth_weixin_failure), Toast.LENGTH_LONG).show();
			break;
		}
		
		LoginActivity.weixinAuthPending = false;
		finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes getIntent return this newer intent before it is handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		finish();
	}

}
