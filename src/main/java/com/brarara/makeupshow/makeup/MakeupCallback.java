/*
 * Forwards results from the makeup engine to the activity.
 */
package com.brarara.makeupshow.makeup;

import com.brarara.makeup.MakeupResultListener;

class MakeupCallback implements MakeupResultListener {
    final MakeUpActivity activity;

    MakeupCallback(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // On failure the progress is dismissed before finishing so no dialog is left attached.
        activity.dismissProgress();
        activity.finish();
    }

    @Override
    public void onResult(int[] proc_out) {
        // The output pixel array goes unchanged to applyPixels.
        activity.applyPixels(proc_out);
    }
}
