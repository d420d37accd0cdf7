/*
 * Keeps the page number a request was made for, so that onPage can tell which page the result
 * belongs to when it arrives.
 */
package com.brarara.sourcecenter;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class DetailPageCallback implements ResultCallback {
    final SourceCenterDetailActivity activity;
    final int page;

    DetailPageCallback(SourceCenterDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void back(BaseResult result) {
        activity.onPage(page, result);
    }
}
