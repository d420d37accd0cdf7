/*
 * Hands the list's load-more request to the activity's loadGuestDynamics; the listener holds only
 * the activity reference.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.ui.SlideListView;

class GuestLoadMoreListener implements SlideListView.OnLoadListener {

    final GuestActivity activity;

    GuestLoadMoreListener(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadGuestDynamics();
    }
}
