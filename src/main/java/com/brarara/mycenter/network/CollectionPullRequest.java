/*
 * JSON request used for pulling collections, sent with the common headers from HeaderUtil instead
 * of Volley's defaults. A non-null body makes Volley send it as a POST.
 */
package com.brarara.mycenter.network;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

class CollectionPullRequest extends JsonObjectRequest {
	final CollectionBusiness owner;

	CollectionPullRequest(CollectionBusiness business,
			String url, JSONObject jsonRequest, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.owner = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
