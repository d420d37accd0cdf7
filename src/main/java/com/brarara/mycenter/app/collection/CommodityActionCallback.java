/*
 * Ends a goods-collection action. It hides the progress dialog, then refreshes the adapter whether
 * the result succeeded or not, so the list is rebuilt after any outcome.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CommodityActionCallback implements ResultCallback {

    final CommodityCollectionActivity activity;

    CommodityActionCallback(CommodityCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        activity.showProgressDoingDialog(false);
        if (result != null && result.isSuccess()) {
        }
        if (activity.adapter != null) {
            activity.adapter.refresh();
        }
    }

}
