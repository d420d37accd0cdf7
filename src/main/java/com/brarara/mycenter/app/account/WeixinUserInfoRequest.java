/*
 * Volley JSON request for the Weixin user-info lookup. Like WeixinTokenRequest, it sends
 * HeaderUtil's headers and goes out as a GET with a null body, but it keeps the token listener
 * rather than the activity.
 */
package com.brarara.mycenter.app.account;

import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import org.json.JSONObject;

class WeixinUserInfoRequest extends JsonObjectRequest {

	final WeixinTokenListener tokenListener;

	WeixinUserInfoRequest(WeixinTokenListener tokenListener, String url,
			JSONObject json, Listener listener, ErrorListener errorListener) {
		super(url, json, listener, errorListener);
		this.tokenListener = tokenListener;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
