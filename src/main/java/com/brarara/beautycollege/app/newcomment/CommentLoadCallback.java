/*
 * On a successful comment load it calls onLoadSuccess and then may advance the page counter. A
 * null or failed result calls onLoadFailed instead.
 */
package com.brarara.beautycollege.app.newcomment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CommentLoadCallback implements ResultCallback {
	final CommentListController owner;
	
	CommentLoadCallback(CommentListController owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			owner.onLoadSuccess();
			// Integer division caps paging: with 25 comments, 25 / 10 is 2, so page 2 becomes 3
			// and page 3 stays.
			if (owner.currentPage <= owner.totalCount / 10) {
				owner.currentPage++;
			} 
        }  else {
        	owner.onLoadFailed();
        }
	}
}
