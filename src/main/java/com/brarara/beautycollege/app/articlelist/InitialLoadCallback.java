/*
 * Handles the reply to the initial list request. On success it re-reads the column's total count,
 * fetches currentPage * 10 entries capped at that total, and passes them on with mode 0. Otherwise
 * it reports failure.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class InitialLoadCallback implements ResultCallback {
	final InitialLoadTask owner;
	
	InitialLoadCallback(InitialLoadTask owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
		List<HashTableEntry> subList = new ArrayList<HashTableEntry>();
		if ((result != null) && (result.isSuccess()))
        {
			this.owner.owner.totalCount = this.owner.owner.loader.count(this.owner.owner.columnId);
          
			// Example: page 2 with 25 items fetches 20, but page 3 would ask for 30, so 25 is used
			// instead.
			if (this.owner.owner.currentPage * 10 <= this.owner.owner.totalCount)
				subList = this.owner.owner.loader.fetch(this.owner.owner.currentPage * 10, this.owner.owner.columnId);
			else 
				subList = this.owner.owner.loader.fetch(this.owner.owner.totalCount, this.owner.owner.columnId);
        
			owner.owner.applyEntries(subList, 0);
        }  else {
        	owner.owner.onLoadFailed();
        }
	}
}
