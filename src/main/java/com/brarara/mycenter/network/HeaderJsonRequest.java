/*
 * Volley JSON object request with no business object; it sends the given body with headers from
 * HeaderUtil.getHeaders() in place of Volley's default empty map.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

final class HeaderJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
	HeaderJsonRequest(String url, JSONObject body, com.android.volley.Response.Listener listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(url, body, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
