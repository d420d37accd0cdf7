/*
 * Handles the reply to the submit made by NextPageLoadTask. On success it fetches entries through
 * the next page and passes them on with mode 1. On a null or failed result it calls onLoadFailed.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.List;

class NextPageLoadCallback implements ResultCallback {
	final NextPageLoadTask owner;
	
	NextPageLoadCallback(NextPageLoadTask owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
		List<HashTableEntry> subList;
		if ((result != null) && (result.isSuccess()))
		{	
			this.owner.owner.totalCount = this.owner.owner.loader.count(this.owner.owner.columnId);
			// The count is re-read before the fetch is sized, so the cap uses the value after the
			// reply: page 2 with 40 items fetches 30.
			if ((this.owner.owner.currentPage + 1) * 10 <= this.owner.owner.totalCount)
				subList = this.owner.owner.loader.fetch((this.owner.owner.currentPage + 1) * 10, this.owner.owner.columnId);
			else 
				subList = this.owner.owner.loader.fetch(this.owner.owner.totalCount, this.owner.owner.columnId);
			
			this.owner.owner.applyEntries(subList, 1);
		} else { 
			this.owner.owner.onLoadFailed();
		}
	}
}
