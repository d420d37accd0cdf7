/*
 * Calls initAds on the activity, reached through its RefreshCallback owner.
 */
package com.brarara.sdk.decorate;

class ReloadRunnable implements Runnable {

    final RefreshCallback owner;

    ReloadRunnable(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.activity.initAds();
    }
}
