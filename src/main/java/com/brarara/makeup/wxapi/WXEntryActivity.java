/*
 * Receives the WeChat SDK's callback intents. It reuses the API handle that LoginActivity created,
 * or creates and registers its own, then lets the SDK dispatch the intent to onReq or onResp. A
 * successful authorization while LoginActivity.weixinAuthPending is set stores the returned code
 * in LoginActivity.authCode and closes without a message. Every other response outcome shows a
 * toast, clears the pending flag and closes.
 */
package com.brarara.makeup.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	/**
	 * Static, so it outlives this activity; onCreate overwrites it on each launch.
	 */
	public static IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = LoginActivity.wxApi;
        // Only when the login screen has not built a handle; the app id comes from the
        // application's settings.
        if(wxApi==null) {
        	wxApi = WXAPIFactory.createWXAPI(this, ((ApplicationProvider)getApplication()).getAppSettings().getWeixinAppId(), true);
    	    wxApi.registerApp(((ApplicationProvider)getApplication()).getAppSettings().getWeixinAppId());
        }
        wxApi.handleIntent(getIntent(), this);
    }
	@Override
	public void onReq(BaseReq req) {
		finish();
	}
	
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, this.getText(StringRes.gymc_oauth_weixin_auth_denied), Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, this.getText(StringRes.gymc_oauth_weixin_user_cancel), Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_OK:
			// Only a pending login takes the code, and the response is cast to SendAuth.Resp here.
			// Returning early skips the flag reset below.
			if(LoginActivity.weixinAuthPending) {
				LoginActivity.authCode = ((SendAuth.Resp) resp).code;
				finish();
				return;
			}
			Toast.makeText(this, this.getText(StringRes.gymc_oauth_weixin_ok),
					Toast.LENGTH_LONG).show();
			break;

		default:
			Toast.makeText(this, this.getText(StringRes.gymc_oauth_weixin_failure), Toast.LENGTH_LONG).show();
			break;
		}
		
		LoginActivity.weixinAuthPending = false;
		finish();
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }
}
