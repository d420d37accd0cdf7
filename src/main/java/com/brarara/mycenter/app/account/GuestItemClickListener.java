/*
 * Sends a tap on the guest list to the activity's openDynamicDetail.
 */
package com.brarara.mycenter.app.account;

import android.view.View;
import android.widget.AdapterView;

class GuestItemClickListener implements AdapterView.OnItemClickListener {

    final GuestActivity activity;

    GuestItemClickListener(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // List position 1 maps to dynamic index 0, and position 0 becomes -1. Exceptions from
            // the lookup are caught and printed.
            position = position - 1;
            activity.openDynamicDetail(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
