/*
 * Volley JSON object request whose getHeaders replaces the default headers with those from
 * HeaderUtil.getHeaders(); the PhotoUploader owner is stored but not read here.
 */
package com.brarara.library.asycnphoto;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class HeadersRequest extends JsonObjectRequest {
	final PhotoUploader owner;

	HeadersRequest(PhotoUploader owner, String url, JSONObject jsonRequest,
			Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(url, jsonRequest,
				listener, errorListener);
		this.owner = owner;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
