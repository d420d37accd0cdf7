package com.brarara.beautycollege.app.newfragment;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.huewu.pla.lib.i;

class MultiColumnRefreshListener implements i {
	final MultiColumnFragment owner;
	
	final MultiColumnPullToRefreshListView listView;
	
	MultiColumnRefreshListener(MultiColumnFragment owner, MultiColumnPullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	/**
	 * The list's tag must hold an ArticleRefreshController; with no tag, refresh is skipped.
	 */
	@Override
	public void a() {
		if (listView.getTag() != null) {
			((ArticleRefreshController) listView.getTag()).refresh();
		}
	}
}
