/*
 * Runs once the detail fetch ends and decides, from the activity's information field, whether the
 * screen can be filled. That field is shared with the reload task and the rest of the activity.
 */
package com.brarara.beautycollege.app.newinformation;

import com.brarara.Logger;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

/**
 * Loads the stored information of one id (and column) after a fetch and shows it, or closes the
 * screen.
 */
class DetailLoadCallback implements ResultCallback {

    final InformationDetailNewActivity activity;

    final int informationId;

    final int columnId;

    DetailLoadCallback(InformationDetailNewActivity activity, int informationId, int columnId) {
        this.activity = activity;
        this.informationId = informationId;
        this.columnId = columnId;
    }

    @Override
    public void back(BaseResult baseResult) {
        if(baseResult != null && baseResult.isSuccess()) {
            // Only a successful fetch reads the store. After a failed fetch, any information
            // already on the activity is kept and shown again.
            activity.information = activity.informationDao.find(informationId, columnId);
        }
        // The shown path loads the page URL after the header utility rewrites it, binds the
        // fields, refreshes the views and requests the related data last.
        if(activity.information != null) {
            activity.webView.loadUrl(HeaderUtil.rewriteUrl(activity.information.linkUrl));
            activity.bindInformation(activity.information);
            activity.refreshViews();
            activity.loadRelatedData();
            return;
        } else {
            Logger.log("InformationDetailActivity", "this is req");
            activity.finish();
            return;
        }
    }
}
