/*
 * JSON request for updating a user. It uses the shared headers from HeaderUtil, and Volley sends a
 * POST when the body is non-null.
 */
package com.brarara.mycenter.network;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

class UserUpdateRequest extends JsonObjectRequest {
	final UserBusiness owner;

	UserUpdateRequest(UserBusiness business, String url,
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
