/*
 * Dialog button that dismisses the dialog and retries loading.
 */
package com.brarara.makeupshow.makeup;

import android.content.DialogInterface;

class DialogRetryListener implements DialogInterface.OnClickListener {
    final MakeUpActivity activity;

    DialogRetryListener(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Message 19 makes MakeUpHandler call retryLoad(); a delay of 0 still defers it until
        // after this click returns.
        activity.handler.sendEmptyMessageDelayed(19, 0);
    }
}
