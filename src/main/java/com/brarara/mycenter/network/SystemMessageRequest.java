/*
 * Volley JSON request for system messages whose headers always come from HeaderUtil.getHeaders.
 * Because the body passed in is non-null, Volley's four-argument JsonObjectRequest constructor
 * sends it as a POST.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class SystemMessageRequest extends JsonObjectRequest {
	final SystemMessageBusiness business;
	SystemMessageRequest(SystemMessageBusiness business, String url, JSONObject jsonRequest,
			Listener<JSONObject> listener, ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.business = business;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}

}
