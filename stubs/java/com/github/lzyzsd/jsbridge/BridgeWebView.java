// Stands in for com.github.lzyzsd:jsbridge's BridgeWebView (JitPack only, not on Maven Central),
// with the fork's setIsShowBackBtn: a WebView with JavaScript on and a message bridge between the
// page and the app. Page messages {handlerName, data, callbackId} reach the handler registered
// under that name (the default handler when they name none) through one entry point,
// handleMessageFromJs; callHandler sends {handlerName, data, callbackId} to the page's handlers
// and the page's {responseId, responseData} reaches the callback. Messages wait while a page
// loads until the bridge script has been injected into it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
	static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
			+ "var h={},c={},n=0,d;"
			+ "function s(m,f){if(f){var i='js_cb_'+(++n);c[i]=f;m.callbackId=i}_jsBridge.send(JSON.stringify(m))}"
			+ "window.WebViewJavascriptBridge={init:function(f){d=f},send:function(a,f){s({data:a},f)},"
			+ "registerHandler:function(k,f){h[k]=f},callHandler:function(k,a,f){s({handlerName:k,data:a},f)},"
			+ "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
			+ "if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return}"
			+ "var r=function(a){if(m.callbackId)s({responseId:m.callbackId,responseData:a})};"
			+ "var g=m.handlerName?h[m.handlerName]:d;if(g)g(m.data,r)}};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
			+ "document.dispatchEvent(e)})();";

	private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
	private final Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
	private List<String> heldMessages = new ArrayList<String>();
	private BridgeHandler defaultHandler = new DefaultHandler();
	private boolean showBackBtn;
	private int callbackCount;

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new BridgeInterface(this), "_jsBridge");
		setWebViewClient(new BridgeWebViewClient(this));
	}

	public void setDefaultHandler(BridgeHandler handler) {
		defaultHandler = handler;
	}

	public void registerHandler(String name, BridgeHandler handler) {
		handlers.put(name, handler);
	}

	/** With it on, the page shown when loading fails has a link back (the "nonetworkreturn" handler). */
	public void setIsShowBackBtn(boolean show) {
		showBackBtn = show;
	}

	public void callHandler(String name, String data, CallBackFunction callback) {
		try {
			JSONObject message = new JSONObject().put("handlerName", name).put("data", data);
			if (callback != null) {
				String id = "java_cb_" + (++callbackCount);
				callbacks.put(id, callback);
				message.put("callbackId", id);
			}
			send(message.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The entry point for the page's messages (the injected script calls it through _jsBridge.send). */
	public void handleMessageFromJs(String json) {
		try {
			JSONObject message = new JSONObject(json);
			String responseId = message.optString("responseId");
			if (responseId.length() > 0) {
				CallBackFunction callback = callbacks.remove(responseId);
				if (callback != null) {
					callback.onCallBack(message.optString("responseData"));
				}
				return;
			}
			String name = message.optString("handlerName");
			BridgeHandler handler = name.length() > 0 ? handlers.get(name) : defaultHandler;
			if (handler != null) {
				handler.handler(message.optString("data"), new ResponseCallback(this, message.optString("callbackId")));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(json, e);
		}
	}

	void send(String message) {
		if (heldMessages != null) {
			heldMessages.add(message);
		} else {
			evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ")", null);
		}
	}

	void holdMessages() {
		if (heldMessages == null) {
			heldMessages = new ArrayList<String>();
		}
	}

	void injectBridge() {
		evaluateJavascript(BRIDGE_JS, null);
		List<String> held = heldMessages;
		heldMessages = null;
		if (held != null) {
			for (String message : held) {
				send(message);
			}
		}
	}

	void showErrorPage() {
		String back = showBackBtn ? " <a href=\"javascript:WebViewJavascriptBridge.callHandler('nonetworkreturn','')\">返回</a>" : "";
		loadDataWithBaseURL(null, "<html><body><p>网络不给力</p><a href=\"javascript:WebView.reload()\">重试</a>" + back
				+ "</body></html>", "text/html", "utf-8", null);
	}
}
