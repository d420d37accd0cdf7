/*
 * Handles the reply to a next-page request for the multi-column list. It re-reads the total,
 * fetches entries through the following page and passes them on with mode 1.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.List;

class MultiColumnNextPageLoadCallback implements ResultCallback {
	final MultiColumnNextPageLoadTask owner;
	
	MultiColumnNextPageLoadCallback(MultiColumnNextPageLoadTask owner) {
		this.owner = owner;
	}
	
	/**
	 * The guard and the fetch both use currentPage + 1.
	 */
	public void back(BaseResult result) {
		if ((result != null) && (result.isSuccess()))
		{	
			List<HashTableEntry> subList;
			this.owner.owner.totalCount = this.owner.owner.loader.count(this.owner.owner.columnId);
			// Example: page 1 with 25 items fetches 20, but page 2 would need 30, so the fetch is
			// capped at 25.
			if ((this.owner.owner.currentPage + 1) * 10 <= this.owner.owner.totalCount)
				subList = this.owner.owner.loader.fetch((this.owner.owner.currentPage + 1) * 10, owner.owner.columnId);
			else 
				subList = this.owner.owner.loader.fetch(this.owner.owner.totalCount, owner.owner.columnId);
			
			this.owner.owner.applyEntries(subList, 1);
		} else {
			// A failed reply only redraws the view, and unlike NextPageLoadCallback it does not
			// call onLoadFailed.
			this.owner.owner.updateView();
		}
	}
}
