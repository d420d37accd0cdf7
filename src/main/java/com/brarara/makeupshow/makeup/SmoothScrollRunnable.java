/*
 * Scrolls a HorizontalScrollView in 2-pixel steps every 5 ms through the activity's handler until
 * the distance is used up.
 */
package com.brarara.makeupshow.makeup;

import android.widget.HorizontalScrollView;

class SmoothScrollRunnable implements Runnable {

    final MakeUpActivity activity;
    private int remainingDistance;
    private HorizontalScrollView scrollView;
    private boolean reverse;

    public SmoothScrollRunnable(MakeUpActivity activity, int distance, HorizontalScrollView scrollView) {
        this.activity = activity;
        remainingDistance = 0;
        // A negative distance is stored as its size plus a reverse flag, so the countdown always
        // runs on a positive number.
        if (distance < 0) {
            reverse = true;
            distance = -distance;
        }
        remainingDistance = distance;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (remainingDistance > 0) {
            if (reverse) {
                scrollView.smoothScrollBy(-2, 0);
            } else {
                scrollView.smoothScrollBy(2, 0);
            }
            // Example: 5 px runs 5→3→1→-1, three steps moving 6 px in total; a distance of 0 does
            // nothing.
            remainingDistance -= 2;
            // Reposts itself until the remaining distance is no longer positive.
            activity.handler.postDelayed(this, 5);
        }
    }
}
