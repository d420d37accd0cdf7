package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;

class GuestDynamicListCallback implements ResultCallback {

    final GuestActivity activity;

    GuestDynamicListCallback(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        // Same as DynamicListCallback but notifies with 1. A failed or null result keeps the
        // previous list and still notifies.
        if (result != null && result.isSuccess()) {
            activity.dynamicList = (ArrayList) result.getData(new GuestDynamicListTypeToken(this).getType());
            activity.sortDynamics(activity.dynamicList);
        }
        activity.notifyItemChanged(1);
    }
}
