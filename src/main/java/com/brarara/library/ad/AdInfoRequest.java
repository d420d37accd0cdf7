/*
 * JSON request for the ad endpoint, sent as POST because a body is always given.
 */
package com.brarara.library.ad;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class AdInfoRequest extends JsonObjectRequest {
	final AdBusiness service;
	
	AdInfoRequest(AdBusiness service, String url, JSONObject json, Listener<JSONObject> listener, ErrorListener errorListener) {
		super(url, json, listener, errorListener);
		this.service = service;
	}

	/**
	 * Replaces Volley's empty default headers with the shared set from HeaderUtil.
	 */
	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
