/*
 * Dialog listener that finishes the activity when the result type is 0 and ignores every other
 * type.
 */
package com.brarara.sdk.decorate;

import com.brarara.library.util.DialogResultListener;

class FinishCallback implements DialogResultListener {

    final DecorateActivity activity;

    FinishCallback(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type) {
        if (type == 0) {
            activity.finish();
        }
    }

}
