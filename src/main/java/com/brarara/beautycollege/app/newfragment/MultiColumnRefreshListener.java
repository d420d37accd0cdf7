/*
 * Turns a pull-to-refresh gesture on the multi-column list into a refresh of the
 * ArticleRefreshController kept in the list's tag.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

class MultiColumnRefreshListener implements MultiColumnPullToRefreshListView.OnRefreshListener {
	final MultiColumnFragment owner;
	
	final MultiColumnPullToRefreshListView listView;
	
	MultiColumnRefreshListener(MultiColumnFragment owner, MultiColumnPullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onRefresh() {
		// Without a tag, the gesture does nothing.
		if (listView.getTag() != null) {
			((ArticleRefreshController) listView.getTag()).refresh();
		}
	}
}
