// Part of the stand-in for com.github.lzyzsd:jsbridge: sends a handler's answer back to the page.
package com.github.lzyzsd.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements CallBackFunction {
	final BridgeWebView webView;
	private final String callbackId;

	ResponseCallback(BridgeWebView webView, String callbackId) {
		this.webView = webView;
		this.callbackId = callbackId;
	}

	@Override
	public void onCallBack(String data) {
		if (callbackId.length() == 0) {
			return;
		}
		try {
			webView.send(new JSONObject().put("responseId", callbackId).put("responseData", data).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
