/*
 * Carries the column request with the shared headers: with a non-null JSON body it goes out as a
 * POST, and getHeaders asks HeaderUtil for the headers on every call.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class InformationTypeRequest extends JsonObjectRequest {

	final InformationTypeBusiness business;

	InformationTypeRequest(InformationTypeBusiness business, String url, JSONObject params,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(url, params, listener, errorListener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
