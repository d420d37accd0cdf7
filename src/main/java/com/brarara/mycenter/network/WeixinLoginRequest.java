/*
 * JSON request for a Weixin login. It replaces Volley's default headers with the shared HeaderUtil
 * set, and a non-null body makes it a POST.
 */
package com.brarara.mycenter.network;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

class WeixinLoginRequest extends JsonObjectRequest {
	final UserBusiness owner;

	WeixinLoginRequest(UserBusiness business, String url,
			JSONObject jsonRequest, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.owner = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
