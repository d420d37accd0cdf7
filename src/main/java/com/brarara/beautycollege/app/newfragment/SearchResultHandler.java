/*
 * Handles message code 1, as posted by RefreshTimerTask, by refreshing the search results and
 * showing the empty state when no results remain.
 */
package com.brarara.beautycollege.app.newfragment;

import android.os.Handler;
import android.os.Message;

class SearchResultHandler extends Handler {
	final SearchFragment owner;
	
	SearchResultHandler(SearchFragment owner) {
		this.owner = owner;
	}
	
    public void handleMessage(Message msg) { 
    	if(msg.what == 1) {
    		owner.updateSearchResults();
    		// A null result list counts as empty.
    		if (owner.results == null || owner.results.isEmpty())
			{
				owner.showEmptyState();
			}
    	} 
    	super.handleMessage(msg);
    }
}
