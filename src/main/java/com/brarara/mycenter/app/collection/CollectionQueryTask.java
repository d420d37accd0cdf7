/*
 * Reads the total count and the user's collections off the UI thread. Back on the UI thread, it
 * stores the list in the activity and calls finishLoad(0). If the activity has no collection
 * service yet, one is created from adapter.baseActivity on first use.
 */
package com.brarara.mycenter.app.collection;

import android.os.AsyncTask;

import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.network.CollectionBusiness;

import java.util.List;

class CollectionQueryTask extends AsyncTask<Void, Void, List<CollectionEntry>> {
    final MyCollectionAdapter adapter;

    CollectionQueryTask(MyCollectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        if (adapter.totalCount == 0) {
        }
        super.onPreExecute();
    }

    @Override
    protected List<CollectionEntry> doInBackground(Void... params) {
        // Starts as null, so a thrown query returns null and onPostExecute keeps the shown
        // collections.
        List<CollectionEntry> collections = null;
        try {
            if (adapter.activity.collectionService == null) {
                adapter.activity.collectionService = new CollectionBusiness(adapter.baseActivity);
            }
            // totalCount is written before the list query, so it is already updated even when
            // queryByUser then throws. The load callbacks compare pageIndex against this value.
            adapter.totalCount = adapter.activity.collectionService.queryTotalCounts();
            collections = adapter.activity.collectionService.queryByUser(adapter.activity.userEntry.userkey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collections;
    }

    @Override
    protected void onPostExecute(List<CollectionEntry> collections) {
        // A null result, from a thrown query, keeps the previous list.
        if (collections != null) {
            adapter.activity.collections = collections;
        }
        adapter.finishLoad(0);
        super.onPostExecute(collections);
    }
}
