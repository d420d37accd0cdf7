/*
 * Reloads the detail web page from the current information's link after the header utility
 * rewrites it. Nothing happens when no information is loaded or its link is empty.
 */
package com.brarara.beautycollege.app.newinformation;

import android.text.TextUtils;

import com.brarara.library.util.HeaderUtil;

class ReloadRunnable implements Runnable {

    final DetailJsBridge jsBridge;

    ReloadRunnable(DetailJsBridge detailJsBridge) {
        jsBridge = detailJsBridge;
    }

    @Override
    public void run() {
        if(jsBridge.activity.information != null && !TextUtils.isEmpty(jsBridge.activity.information.linkUrl)) {
            jsBridge.activity.webView.loadUrl(HeaderUtil.rewriteUrl(jsBridge.activity.information.linkUrl));
        }
    }
}
