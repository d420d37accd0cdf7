/*
 * Runs on a worker thread to load the waterfall's next page. It asks the loader for up to ten rows
 * of page currentPage + 1. Those rows whose article is not yet stored are sent to the server with
 * the column's hash value.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.beautycollege.util.EntryListSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * The waterfall's next-page load: as NextPageLoadTask, but a failed reply only redraws
 * (MultiColumnNextPageLoadCallback).
 */
class MultiColumnNextPageLoadTask implements Runnable {
	final ArticleRefreshController owner;

	MultiColumnNextPageLoadTask(ArticleRefreshController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int next = owner.currentPage + 1;
		// Example: with totalCount 25 and currentPage 2 it asks for min(10, 25 - 20) = 5 rows.
		List<HashTableEntry> page = owner.loader.fetchPage(next, Math.min(10, owner.totalCount - owner.currentPage * 10), owner.columnId);
		List<HashTableEntry> missing = new ArrayList<HashTableEntry>();
		for (HashTableEntry entry : page) {
			// A stored entry with id 0 marks an article that is not yet in entryStore.
			if (owner.entryStore.get(entry.hashtableId, owner.columnId).id == 0L) {
				missing.add(entry);
			}
		}
		String items = EntryListSerializer.serialize(missing);
		if (items != null) {
			owner.loader.submit(new MultiColumnNextPageLoadCallback(this), owner.hashStore.get(owner.columnId).hashvalue, owner.columnId, items);
		} else {
			owner.applyEntries(owner.loader.fetch(Math.min(next * 10, owner.totalCount), owner.columnId), 1);
		}
	}
}
