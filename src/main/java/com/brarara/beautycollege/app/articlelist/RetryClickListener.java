/*
 * Hooks the no-data view's retry button to the controller, which starts a refresh on a worker
 * thread.
 */
package com.brarara.beautycollege.app.articlelist;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ArticleRefreshController owner;

	RetryClickListener(ArticleRefreshController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.refresh();
	}
}
