/*
 * Prepares the next page of a column. It reads that page of entries from the loader, keeps only
 * those whose local entry has id 0, serializes them and submits them with NextPageLoadCallback. If
 * serialization gives null, it makes no request and instead fetches and applies the entries itself
 * with mode 1.
 */
package com.brarara.beautycollege.app.articlelist;

import com.brarara.Logger;
import com.brarara.beautycollege.newentry.HashTableEntry;

import java.util.ArrayList;
import java.util.List;

class NextPageLoadTask implements Runnable {
	final ArticleListCallbacks owner;
	
	NextPageLoadTask(ArticleListCallbacks owner) {
		this.owner = owner;
	}
	
	public void run() {
		List<HashTableEntry> itemList = new ArrayList<HashTableEntry>();
        // The page size is 10, and a short last page asks only for the remainder: page 2 with 25
        // items requests page 3 with 25 - 20 = 5 entries.
        if ((this.owner.currentPage + 1) * 10 <= this.owner.totalCount)
        	itemList = this.owner.loader.fetchPage(this.owner.currentPage + 1, 10, this.owner.columnId);
        else 
        	itemList = this.owner.loader.fetchPage(this.owner.currentPage + 1, this.owner.totalCount - this.owner.currentPage * 10, 
        			this.owner.columnId);

        List<HashTableEntry> localList = new ArrayList<HashTableEntry>();
        if ((itemList != null) && (itemList.size() > 0))
        	for (HashTableEntry item : itemList) {
        		// Entries already held locally with a nonzero id are left out of the submission.
        		if (this.owner.entryStore.get(item.hashtableId, this.owner.columnId).id == 0L)
        			localList.add(item);
        	}
        

        String itemsString = com.brarara.beautycollege.util.EntryListSerializer.serialize(localList);
        Logger.log("ListViewDataAdapter", itemsString + " that is ");
        
        // A null string means there is nothing to submit, so the else branch applies entries
        // directly without waiting for a reply.
        if (itemsString != null)
        	this.owner.loader.submit(new NextPageLoadCallback(this), this.owner.hashStore.get(this.owner.columnId).hashvalue, 
        			this.owner.columnId, itemsString);
        else
        {	
        	// This sizing matches the callbacks: (currentPage + 1) * 10, capped at totalCount.
        	List<HashTableEntry> subList = new ArrayList<HashTableEntry>();
        	if ((this.owner.currentPage + 1) * 10 <= this.owner.totalCount)
        		subList = this.owner.loader.fetch((this.owner.currentPage + 1) * 10, this.owner.columnId);
          
        	else 
        		subList = this.owner.loader.fetch(this.owner.totalCount, this.owner.columnId);
          
        	owner.applyEntries(subList, 1);
        }
	}
}
