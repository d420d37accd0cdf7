package com.brarara.makeupshow.app.newfragment;

class ReloadRunnable2 implements Runnable {
    final WebViewJsBridge jsInterface;

    ReloadRunnable2(WebViewJsBridge jsInterface) {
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
