/*
 * JSON POST that carries the impression counters to the statistics address.
 */
package com.brarara.library.ad;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

final class StatisticRequest extends JsonObjectRequest {
	StatisticRequest(String url, JSONObject jobj, Listener<JSONObject> listener, ErrorListener errorListener) {
		super(url, jobj, listener, errorListener);
	}

	/**
	 * Uses the same HeaderUtil headers as the ad request instead of Volley's empty defaults.
	 */
	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
