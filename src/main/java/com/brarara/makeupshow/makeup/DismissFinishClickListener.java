/*
 * Click listener for a custom dialog that closes the dialog and leaves the activity.
 */
package com.brarara.makeupshow.makeup;

import android.app.Dialog;
import android.view.View;

class DismissFinishClickListener implements View.OnClickListener {
    final MakeUpActivity activity;
    final Dialog dialog;

    DismissFinishClickListener(MakeUpActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog window from outliving its activity.
        dialog.dismiss();
        activity.finish();
    }
}
