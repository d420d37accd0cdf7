/*
 * TimerTask that hides the soft keyboard from the window of the given view, for scheduling on a
 * Timer after a delay.
 */
package com.brarara.mycenter.app.account;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class HideKeyboardTask extends TimerTask {

    final View view;

    HideKeyboardTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The view's context reaches the input method service, so the view must still have a
        // context when the timer fires.
        InputMethodManager inputMgr = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The hide call is skipped when no input method is active.
        if (inputMgr.isActive())
            inputMgr.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }
}
