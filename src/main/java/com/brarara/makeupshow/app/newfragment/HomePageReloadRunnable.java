/*
 * Reloads the fragment's page URL in its WebView. It first replaces any queued message 33 with a
 * single new one, so repeated runs leave one pending. It skips the message while the handler is
 * null.
 */
package com.brarara.makeupshow.app.newfragment;

class HomePageReloadRunnable implements Runnable {
    final WebViewJsBridge jsInterface;

    HomePageReloadRunnable(WebViewJsBridge jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        if (jsInterface.fragment.handler != null) {
            jsInterface.fragment.handler.removeMessages(33);
            jsInterface.fragment.handler.sendEmptyMessage(33);
        }
        jsInterface.fragment.webView.loadUrl(jsInterface.fragment.pageUrl);
    }
}
