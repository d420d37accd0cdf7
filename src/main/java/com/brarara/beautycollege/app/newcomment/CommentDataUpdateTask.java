/*
 * Redraws the comment list, ends the pull-to-refresh animation and hides the progress dialog, in
 * that order. Because it touches views, it has to run on the main thread.
 */
package com.brarara.beautycollege.app.newcomment;

class CommentDataUpdateTask implements Runnable {
	final CommentListController owner;
	
	CommentDataUpdateTask(CommentListController owner) {
		this.owner = owner;
	}
	
	public void run() {
		owner.notifyDataSetChanged();
        owner.listView.onRefreshComplete();
        owner.activity.showProgressDoingDialog(false);
	}
}
