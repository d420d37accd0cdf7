/*
 * Object exposed to page JavaScript. reload() is called on a JavaScript thread, so it posts the
 * reload to the web view.
 */
package com.brarara.makeupshow.app.newfragment;

import android.webkit.JavascriptInterface;

public class WebViewBridge {
    final MakeupShowActivity activity;

    public WebViewBridge(MakeupShowActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void reload() {
        activity.webView.post(new ReloadRunnable(this));
    }
}
