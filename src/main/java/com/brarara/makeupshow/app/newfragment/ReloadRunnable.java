/*
 * Loads the activity's currentUrl again in its web view; it is posted so it runs on the UI thread.
 */
package com.brarara.makeupshow.app.newfragment;

class ReloadRunnable implements Runnable {
    final WebViewBridge bridge;

    ReloadRunnable(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.webView.loadUrl(bridge.activity.currentUrl);
    }
}
