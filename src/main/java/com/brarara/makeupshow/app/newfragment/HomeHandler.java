/*
 * Turns the fragment's loading messages into calls on its loading indicator, so posting a message
 * is enough to show or hide it.
 */
package com.brarara.makeupshow.app.newfragment;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    /**
     * Strong reference to the fragment; the fragment clears this handler's queue when it is
     * hidden.
     */
    final HomePageFragment fragment;

    HomeHandler(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 33 is sent when a page starts loading, 34 when it is done
        switch (msg.what) {
            case 33:
                fragment.showLoading(true);
                break;
            case 34:
                fragment.showLoading(false);
                break;

            // Any other message code is ignored.
            default:
                break;
        }
    }
}
