package com.brarara.sourcecenter;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.sourcecenter.util.SourceCenterUtil;

/** Counts the server's materials per category in the source center (none on an error). */
class UpdateCallback implements ResultCallback {
    final SourceCenterActivity activity;

    UpdateCallback(SourceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        activity.onUpdate(SourceCenterUtil.parseItems(activity, result));
    }
}
