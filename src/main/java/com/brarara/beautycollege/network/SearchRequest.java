package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request that attaches the shared headers.
 */
class SearchRequest extends JsonObjectRequest {

	final SearchBusiness business;

	SearchRequest(SearchBusiness requestbusiness, String s,
			JSONObject jsonobject, Response.Listener listener,
			Response.ErrorListener errorlistener) {
		// Volley sends a POST when the JSON body is non-null and a GET otherwise.
		super(s, jsonobject, listener, errorlistener);
		business = requestbusiness;
	}

	@Override
	public Map<String, String> getHeaders() {
		// Headers are fetched again for every request.
		return HeaderUtil.getHeaders();
	}
}
