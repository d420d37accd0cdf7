/*
 * Re-requests the controller's column with its stored hash value and an empty payload, and
 * RefreshLoadCallback handles the reply.
 */
package com.brarara.beautycollege.app.articlelist;

class RefreshLoadTask implements Runnable {
	final ArticleRefreshController owner;
	
	RefreshLoadTask(ArticleRefreshController owner) {
		this.owner = owner;
	}
	
	public void run() {
		this.owner.loader.request(new RefreshLoadCallback(this), this.owner.hashStore.get(this.owner.columnId).hashvalue, this.owner.columnId, "");
	}
}
