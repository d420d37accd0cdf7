/*
 * Drives the visibility of the DecorateManager singleton's views from touches on another view, so
 * the views reappear only once the gesture ends.
 */
package com.brarara.sdk.decorate;

import android.view.MotionEvent;
import android.view.View;

import com.brarara.sdk.decorate.core.DecorateManager;

/**
 * Hides every managed view while a finger is down and shows them again on release or cancel.
 */
class TouchVisibilityListener implements View.OnTouchListener {

    final DecorateActivity activity;

    TouchVisibilityListener(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Compared unmasked: ACTION_DOWN and ACTION_UP carry no pointer index, while extra fingers
        // send POINTER_DOWN or POINTER_UP codes that match no case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                for (View cv : DecorateManager.getInstance()
                        .getViews()) {
                    // INVISIBLE, unlike GONE, keeps each view's layout space, so nothing shifts
                    // when the views are shown again.
                    cv.setVisibility(View.INVISIBLE);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (View cv : DecorateManager.getInstance()
                        .getViews()) {
                    cv.setVisibility(View.VISIBLE);
                }
                break;
        }

        return false;
    }

}
