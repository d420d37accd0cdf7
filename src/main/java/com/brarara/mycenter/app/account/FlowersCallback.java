/*
 * Handles the flowers request. It closes the progress dialog, then on success parses the data as
 * an integer, stores it on guestEntry and shows it on the button through flowersFormat.
 */
package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class FlowersCallback implements ResultCallback {

    final GuestActivity activity;

    FlowersCallback(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        // Closed first so the dialog also goes away on a null or failed result.
        activity.showProgressDoingDialog(false);
        if (result == null || !result.isSuccess()) return;
        try {
            // Non-numeric data throws here and is caught below, leaving the count and the label
            // unchanged.
            int flowers = Integer.valueOf(result.getData().toString());
            activity.guestEntry.flowers = flowers;
            activity.flowersButton
                    .setText("" + String.format(activity.flowersFormat, flowers));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
