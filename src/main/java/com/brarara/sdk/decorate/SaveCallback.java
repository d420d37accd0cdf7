/*
 * Reacts to save events. On start, it shows the activity's progress indicator. On completion, it
 * hides that indicator and then does one of two things. If the activity was launched by a third
 * party, it shows a success toast and returns the saved Uri to the caller. Otherwise, it opens the
 * share screen with the Uri and path.
 */
package com.brarara.sdk.decorate;

import android.net.Uri;
import android.widget.Toast;

import com.brarara.library.util.SaveListener;

class SaveCallback implements SaveListener {

    final DecorateActivity activity;

    SaveCallback(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveComplete(Uri result, String path) {
        activity.dismissProgress();
        if (activity.fromThirdParty) {
            Toast.makeText(activity, ResourceStrings.de_save_successed, Toast.LENGTH_SHORT)
                    .show();
            activity.setResultAndFinish(result);
        } else {
            activity.gotoShareCompared(result, path);
        }
    }

    @Override
    public void onSaveStart() {
        activity.showProgress();
    }

}
