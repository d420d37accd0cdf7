/*
 * JSON request for a QQ login. It sends the shared HeaderUtil headers, and Volley uses POST when
 * the body is non-null.
 */
package com.brarara.mycenter.network;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

class QqLoginRequest extends JsonObjectRequest {
	final UserBusiness owner;

	QqLoginRequest(UserBusiness business, String url,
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
