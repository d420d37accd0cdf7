/*
 * Calls the activity's refresh() through the listener that created it.
 */
package com.brarara.makeupshow.makeup;

class ActivityRefreshRunnable implements Runnable {
    final ActivityRefreshListener listener;

    ActivityRefreshRunnable(ActivityRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refresh();
    }
}
