/*
 * Starts a pull of newer collections for the current user's userkey. CollectionLoadCallback reads
 * the adapter back through this runnable to finish or reload.
 */
package com.brarara.mycenter.app.collection;

class CollectionLoadRunnable implements Runnable {

    final MyCollectionAdapter adapter;

    CollectionLoadRunnable(MyCollectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.activity.collectionService.pullNewerCollections(new CollectionLoadCallback(this),
                adapter.activity.userEntry.userkey);
    }

}
