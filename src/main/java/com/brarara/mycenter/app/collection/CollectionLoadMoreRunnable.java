/*
 * Starts a pull of older collections for the current user's userkey. CollectionLoadMoreCallback
 * receives the result and reaches the adapter through this runnable.
 */
package com.brarara.mycenter.app.collection;

class CollectionLoadMoreRunnable implements Runnable {

    final MyCollectionAdapter adapter;

    CollectionLoadMoreRunnable(MyCollectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.activity.collectionService.pullOlderCollections(new CollectionLoadMoreCallback(this),
                adapter.activity.userEntry.userkey);
    }

}
