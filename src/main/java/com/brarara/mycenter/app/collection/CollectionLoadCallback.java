/*
 * Handles the result of pulling newer collections. A null or failed result calls finishLoad(0);
 * success reloads the adapter from local storage and may advance pageIndex.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CollectionLoadCallback implements ResultCallback {

    final CollectionLoadRunnable runnable;

    CollectionLoadCallback(CollectionLoadRunnable collectionLoadRunnable) {
        runnable = collectionLoadRunnable;
    }

    @Override
    public void back(BaseResult result) {
        if (result == null || !result.isSuccess()) {
            runnable.adapter.finishLoad(0);
        } else {
            runnable.adapter.loadFromLocal();
            // Integer division sets the limit: with totalCount 35, 35/10 is 3, so pageIndex rises
            // while it is at most 3 and stops at 4.
            if (runnable.adapter.pageIndex <= runnable.adapter.totalCount / 10) {
                runnable.adapter.pageIndex++;
            }
        }
    }

}
