/*
 * Handles a refresh reply. On success it re-reads the total, fetches currentPage * 10 entries
 * capped at that total, and applies them with mode 0.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.List;

class RefreshLoadCallback implements ResultCallback {
	final RefreshLoadTask owner;
	
	RefreshLoadCallback(RefreshLoadTask owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
		 if ((result != null) && (result.isSuccess())) { 
			 List<HashTableEntry> subList;
			
			 this.owner.owner.totalCount = this.owner.owner.loader.count(this.owner.owner.columnId);
      
			 if (this.owner.owner.currentPage * 10 <= this.owner.owner.totalCount)
				 subList = this.owner.owner.loader.fetch(this.owner.owner.currentPage * 10, this.owner.owner.columnId);
			 else 
				 subList = this.owner.owner.loader.fetch(this.owner.owner.totalCount, this.owner.owner.columnId);
      
			 owner.owner.applyEntries(subList, 0);
		 }  else {
			 // A failed refresh only redraws the view, and onLoadFailed is not called here.
			 owner.owner.updateView();
		 }
	}
}
