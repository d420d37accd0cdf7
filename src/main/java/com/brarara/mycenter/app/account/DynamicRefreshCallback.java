package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;

class DynamicRefreshCallback implements ResultCallback {

    final GuestActivity activity;

    DynamicRefreshCallback(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        // On success the list is replaced and sorted. finishLoad(0) runs on failure too,
        // keeping the old list.
        if (result != null && result.isSuccess()) {
            activity.dynamicList = (ArrayList) result.getData(new DynamicRefreshTypeToken(this).getType());
            activity.sortDynamics(activity.dynamicList);
        }
        activity.finishLoad(0);
    }
}
