/*
 * Volley JSON object request that sends the given body to the given URL. getHeaders supplies
 * HeaderUtil.getHeaders() in place of Volley's default empty header map.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class MessageSyncRequest extends com.android.volley.toolbox.JsonObjectRequest {
	final PersonalMessageBusiness business;

	MessageSyncRequest(PersonalMessageBusiness business, String url,
			JSONObject body, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(url, body, listener, errorListener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
