/*
 * Touching the detail view hides a shown soft keyboard unless the activity's keep flag is set.
 * Every path returns false, so the view still receives the touch.
 */
package com.brarara.beautycollege.app.newinformation;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements android.view.View.OnTouchListener {

    final InformationDetailNewActivity activity;

    DetailTouchListener(InformationDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(activity.keepKeyboard) {
            return false;
        }
        if(activity.isKeyboardShown) {
            activity.hideKeyboard();
            activity.isKeyboardShown = false;
        }
        return false;
    }
}
