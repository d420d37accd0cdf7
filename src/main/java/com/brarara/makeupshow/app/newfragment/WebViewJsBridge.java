/*
 * Object exposed to page JavaScript under the name "WebView"; reload() hands the work to the
 * WebView's UI thread.
 */
package com.brarara.makeupshow.app.newfragment;

import android.webkit.JavascriptInterface;

public class WebViewJsBridge {
    final HomePageFragment fragment;

    public WebViewJsBridge(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface public void reload() {
        // JavaScript interface calls arrive off the UI thread, so the reload is posted to the
        // view's queue.
        fragment.webView.post(new HomePageReloadRunnable(this));
    }
}
