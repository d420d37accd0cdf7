/*
 * Volley JSON request for the Weixin token exchange. It sends HeaderUtil's headers in place of
 * Volley's empty default, and with the null body that requestWeixinToken passes, Volley issues it
 * as a GET.
 */
package com.brarara.mycenter.app.account;

import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import org.json.JSONObject;

/*
 * request access_token and openid with appId and secret and auth_code from weixin;
 */
class WeixinTokenRequest extends JsonObjectRequest {
	
	final LoginActivity loginActivity;

	WeixinTokenRequest(LoginActivity loginActivity, String url,
			JSONObject json, Listener listener, ErrorListener errorListener) {
		super(url, json, listener, errorListener);
		this.loginActivity = loginActivity;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
