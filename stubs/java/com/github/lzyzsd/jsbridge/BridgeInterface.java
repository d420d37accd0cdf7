// Part of the stand-in for com.github.lzyzsd:jsbridge: the JavaScript interface through which the
// injected script hands the page's messages to the app (on the UI thread).
package com.github.lzyzsd.jsbridge;

import android.webkit.JavascriptInterface;

class BridgeInterface {
	final BridgeWebView webView;

	BridgeInterface(BridgeWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public void send(String message) {
		webView.post(new MessageRunnable(webView, message));
	}
}
