/*
 * JSON request for querying commodity collections. Its headers come from HeaderUtil rather than
 * Volley's defaults, and its non-null body makes Volley send a POST.
 */
package com.brarara.mycenter.network;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

class CommodityCollectionRequest extends JsonObjectRequest {
	final CommodityCollectionBusiness owner;

	CommodityCollectionRequest(
			CommodityCollectionBusiness business,
			String url, JSONObject jsonRequest,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.owner = business;
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
