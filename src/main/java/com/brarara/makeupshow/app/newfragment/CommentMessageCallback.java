/*
 * Passes the JavaScript reply to the "commentfrommsgcenter" bridge call back to the fragment,
 * which parses it as course info.
 */
package com.brarara.makeupshow.app.newfragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

class CommentMessageCallback implements CallBackFunction {
    final HomePageFragment fragment;

    CommentMessageCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(String data) {
        fragment.applyCourseInfo(data);
    }
}
