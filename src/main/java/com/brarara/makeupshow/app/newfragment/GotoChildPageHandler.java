/*
 * Handles a call from the page's JavaScript by passing non-empty data to the fragment's
 * openCommentPage. Null or empty data does nothing, and the callback is not called in either case.
 */
package com.brarara.makeupshow.app.newfragment;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class GotoChildPageHandler implements BridgeHandler {
    final HomePageFragment fragment;

    GotoChildPageHandler(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        if (!TextUtils.isEmpty(data))
            fragment.openCommentPage(data);
    }
}
