/*
 * Hands the list's refresh gesture to refreshGuest, the same call GuestUserInfoCallback makes once
 * the profile loads.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.ui.SlideListView;

class GuestRefreshListener implements SlideListView.OnRefreshListener {

    final GuestActivity activity;

    GuestRefreshListener(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshGuest();
    }
}
