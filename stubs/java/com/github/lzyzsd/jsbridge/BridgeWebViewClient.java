// Part of the stand-in for com.github.lzyzsd:jsbridge: holds messages while a page loads, injects
// the bridge script when it has loaded, and shows the error page when it cannot load.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BridgeWebViewClient extends WebViewClient {
	final BridgeWebView webView;

	BridgeWebViewClient(BridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		webView.holdMessages();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		webView.injectBridge();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		webView.showErrorPage();
	}
}
