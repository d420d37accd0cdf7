/*
 * Carries the loginUser JSON body to the server and routes the reply to the given listener and
 * error listener, keeping a reference to the UserBusiness that built it.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * The loginUser request. It sends HeaderUtil's shared headers in place of Volley's defaults.
 */
class EntryLoginRequest extends JsonObjectRequest {
	final UserBusiness business;
	/**
	 * JsonObjectRequest sends POST when the body is non-null and GET when it is null.
	 */
	EntryLoginRequest(UserBusiness business, String url, JSONObject jsonRequest,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.business = business;
	}
	
	/**
	 * Volley asks for headers on each send, so they reflect HeaderUtil's state at that moment.
	 */
	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}

}
