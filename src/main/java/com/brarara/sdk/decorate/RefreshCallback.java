/*
 * Reloads the activity's ads when the ad callback finishes.
 */
package com.brarara.sdk.decorate;

import com.brarara.library.ad.AdCallback;

class RefreshCallback implements AdCallback {

    final DecorateActivity activity;

    RefreshCallback(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // runOnUiThread calls the Thread's run, which runs ReloadRunnable on the UI thread; no new
        // thread is started.
        activity.runOnUiThread(new Thread(new ReloadRunnable(this)));
    }

}
