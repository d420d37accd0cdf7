/*
 * Dialog button that closes the dialog and then the activity.
 */
package com.brarara.makeupshow.makeup;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MakeUpActivity activity;

    ExitDialogClickListener(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Message 0 reaches MakeUpHandler, which calls finish(), unless the activity is already
        // finishing.
        activity.handler.sendEmptyMessageDelayed(0, 0);
    }
}
