package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class InformationTypeRequest extends JsonObjectRequest {

	final InformationTypeBusiness business;

	InformationTypeRequest(InformationTypeBusiness business, String url, JSONObject jsonobject,
			Response.Listener listener, Response.ErrorListener errorlistener) {
		super(url, jsonobject, listener, errorlistener);
		this.business = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
