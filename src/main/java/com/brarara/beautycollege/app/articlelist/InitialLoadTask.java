/*
 * Sends the column's initial list request with its stored hash value and an empty payload, and
 * InitialLoadCallback handles the reply.
 */
package com.brarara.beautycollege.app.articlelist;

class InitialLoadTask implements Runnable {
	final ArticleListCallbacks owner;
	
	InitialLoadTask(ArticleListCallbacks owner) {
		this.owner = owner;
	}
	
	public void run() {
		owner.loader.request(new InitialLoadCallback(this), owner.hashStore.get(owner.columnId).hashvalue, owner.columnId, "");
	}
}
