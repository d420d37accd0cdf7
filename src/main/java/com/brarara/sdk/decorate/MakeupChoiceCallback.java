/*
 * Acts on a dialog choice: type 1 builds a MakeupController, stores it in the activity's
 * pointAdjuster field and starts it on the source bitmap; type 0 finishes the activity; other
 * types are ignored.
 */
package com.brarara.sdk.decorate;

import com.brarara.library.util.DialogResultListener;
import com.brarara.makeup.MakeupController;

class MakeupChoiceCallback implements DialogResultListener {

    final DecorateActivity activity;

    MakeupChoiceCallback(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type) {
        if (type == 1) {
            activity.pointAdjuster = new MakeupController(activity,
                    activity);
            activity.pointAdjuster.start(activity.srcBitmap);
        } else if (type == 0) {
            activity.finish();
        }
    }

}
