// Part of the stand-in for com.github.lzyzsd:jsbridge: handles one page message on the UI thread.
package com.github.lzyzsd.jsbridge;

class MessageRunnable implements Runnable {
	final BridgeWebView webView;
	private final String message;

	MessageRunnable(BridgeWebView webView, String message) {
		this.webView = webView;
		this.message = message;
	}

	@Override
	public void run() {
		webView.handleMessageFromJs(message);
	}
}
