/*
 * JSON-object Volley request for collection queries. Volley posts the given JSON body to the URL,
 * or sends a GET when the body is null, and the headers come from HeaderUtil.buildHeaders() each
 * time Volley asks for them.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class CollectionQueryRequest extends JsonObjectRequest {

	final CollectionBusiness business;

	CollectionQueryRequest(CollectionBusiness business, String url, JSONObject params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, params, listener, errorListener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.buildHeaders();
	};
}
