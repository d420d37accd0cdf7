/*
 * On the first finger down, turns off edit state for every DecorationView held by the
 * DecorateManager singleton; other managed views are skipped.
 */
package com.brarara.sdk.decorate;

import android.view.MotionEvent;
import android.view.View;

import com.brarara.sdk.decorate.core.DecorateManager;
import com.brarara.sdk.decorate.ui.DecorationView;

class ClearEditStateListener implements View.OnTouchListener {

    final DecorateActivity activity;

    ClearEditStateListener(DecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        // Masking strips the pointer-index bits, so a second finger arrives as ACTION_POINTER_DOWN
        // and does not match here.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                for (View cv : DecorateManager.getInstance()
                        .getViews()) {
                    if (cv instanceof DecorationView) {
                        ((DecorationView) cv).setEditState(false);
                    }
                }

                break;
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }

}
