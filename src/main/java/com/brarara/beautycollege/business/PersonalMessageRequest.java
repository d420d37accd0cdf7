/*
 * A Volley JSON request for personal messages that adds HeaderUtil's shared headers to each
 * request; Volley sends it as POST when params is not null, otherwise as GET.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class PersonalMessageRequest extends JsonObjectRequest {

	final PersonalMessageBusiness business;

	PersonalMessageRequest(PersonalMessageBusiness business, String url, JSONObject params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, params, listener, errorListener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.buildHeaders();
	}
}
