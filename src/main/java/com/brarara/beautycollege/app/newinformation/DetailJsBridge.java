/*
 * Exposes a reload call to the detail page's JavaScript and posts it to the web view's thread,
 * because bridge calls arrive off the UI thread.
 */
package com.brarara.beautycollege.app.newinformation;

import android.webkit.JavascriptInterface;

public class DetailJsBridge {

    final InformationDetailNewActivity activity;

    public DetailJsBridge(InformationDetailNewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void reload() {
        activity.webView.post(new ReloadRunnable(this));
    }
}
