/*
 * Handles the positive button of the reset or discard dialog. For the reset button it cancels
 * running work and resets the editor. For a theme view it saves the current style and replays the
 * theme tap.
 */
package com.brarara.makeupshow.makeup;

import android.content.DialogInterface;
import android.view.View;

class ThemeDialogClickListener implements DialogInterface.OnClickListener {

    final MakeUpActivity activity;
    final View view;

    ThemeDialogClickListener(MakeUpActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (view == activity.resetButton) {
            // Loops until the activity clears currentTask, so reset only starts when no task is
            // running.
            while (activity.currentTask != null) {
                activity.currentTask.cancel();
            }
            activity.resetEditor();
        } else {
            activity.saveCurrentStyle();
            dialog.dismiss();
            // discardPending is already false, so this replayed tap skips the dialog and applies
            // the theme.
            activity.themeClickListener.onClick(view);
        }
    }
}
