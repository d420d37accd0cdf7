/*
 * Follows the same flow as the newer-collections callback, but for pulling older collections; a
 * null or failed result calls finishLoad(1) instead of finishLoad(0).
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CollectionLoadMoreCallback implements ResultCallback {

    final CollectionLoadMoreRunnable runnable;

    CollectionLoadMoreCallback(CollectionLoadMoreRunnable collectionLoadMoreRunnable) {
        runnable = collectionLoadMoreRunnable;
    }

    @Override
    public void back(BaseResult result) {
        if (result == null || !result.isSuccess()) {
            runnable.adapter.finishLoad(1);
        } else {
            runnable.adapter.loadFromLocal();
            // With totalCount 9, 9/10 is 0, so pageIndex is incremented only while it is 0 or
            // less.
            if (runnable.adapter.pageIndex <= runnable.adapter.totalCount / 10) {
                runnable.adapter.pageIndex++;
            }
        }
    }

}
