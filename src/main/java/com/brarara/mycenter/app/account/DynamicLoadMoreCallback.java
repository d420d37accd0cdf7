package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;

class DynamicLoadMoreCallback implements ResultCallback {

    final GuestActivity activity;

    DynamicLoadMoreCallback(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        // Same as DynamicRefreshCallback but calls finishLoad with 1. A failed or null result
        // keeps the previous list and still calls it.
        if (result != null && result.isSuccess()) {
            activity.dynamicList = (ArrayList) result.getData(new DynamicLoadMoreTypeToken(this).getType());
            activity.sortDynamics(activity.dynamicList);
        }
        activity.finishLoad(1);
    }
}
