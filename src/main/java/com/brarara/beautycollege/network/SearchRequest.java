/*
 * JSON object request for search calls, with every header taken from the shared header utility.
 * Null params mean a GET, and non-null params are posted as the JSON body.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class SearchRequest extends JsonObjectRequest {

	final SearchBusiness business;

	SearchRequest(SearchBusiness business, String url,
			JSONObject params, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(url, params, listener, errorListener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
