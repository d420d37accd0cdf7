package com.brarara.mycenter.network;

import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Like the other request classes, but holds no business reference. Headers come from HeaderUtil.
 */
final class HeaderJsonRequest extends com.android.a.a.u {
	HeaderJsonRequest(String url, JSONObject body, com.android.a.v listener,
			com.android.a.u errorListener) {
		super(url, body, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() {
		return HeaderUtil.getHeaders();
	}
}
