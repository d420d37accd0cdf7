/*
 * Follows the same steps as a comment load. Success calls onLoadSuccess and may advance
 * currentPage, and failure calls onLoadFailed.
 */
package com.brarara.beautycollege.app.newcomment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CommentReloadCallback implements ResultCallback {
	final CommentListController owner;

	CommentReloadCallback(CommentListController owner) {
		this.owner = owner;
	}

	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			owner.onLoadSuccess();
			 // With 35 comments, 35 / 10 is 3, so page 3 becomes 4 and page 4 stays.
			 if (owner.currentPage <= owner.totalCount / 10) { 
				 owner.currentPage++;
			 }
		} else {
			owner.onLoadFailed();
		}
	}
}
