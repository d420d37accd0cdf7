/*
 * Bridges the ad callback to refreshing the activity on the UI thread.
 */
package com.brarara.makeupshow.makeup;

import com.brarara.library.ad.AdCallback;

class ActivityRefreshListener implements AdCallback {
    final MakeUpActivity activity;

    ActivityRefreshListener(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // The Thread is never started; runOnUiThread only calls its run(), so refresh() runs on
        // the UI thread.
        activity.runOnUiThread(new Thread(new ActivityRefreshRunnable(this)));
    }
}
