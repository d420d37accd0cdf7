/*
 * Maps handler message codes to loading-dialog actions: 0 hides the dialog, shows a load-failure
 * toast and finishes the activity; 3 shows the dialog; 4 dismisses it; any other code does
 * nothing.
 */
package com.brarara.sdk.decorate;

import android.os.Handler;
import android.os.Message;

import com.brarara.library.util.Toaster;

class DecorateHandlerCallback implements Handler.Callback {

    final DecorateActivity activity;

    DecorateHandlerCallback(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

            case 0: {
                activity.loadingDialog.hide();
                Toaster.getInstance().show(ResourceStrings.de_load_failed,
                        1, activity);
                activity.finish();
                break;
            }
            case 3: {
                // The dialog is not shown when it is missing or when the activity is flagged
                // destroyed.
                if (activity.loadingDialog != null&&!activity.isDestroyed) {
                    activity.loadingDialog.show();
                }
                break;
            }
            case 4: {
                if (activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                break;
            }

        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
