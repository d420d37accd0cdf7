package com.brarara.beautycollege.app.newfragment;

import android.view.View;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.huewu.pla.lib.a.m;
import com.huewu.pla.lib.a.q;

class MultiColumnItemClickListener implements q {
	final MultiColumnFragment owner;
	
	final MultiColumnPullToRefreshListView listView;
	
	MultiColumnItemClickListener(MultiColumnFragment owner, MultiColumnPullToRefreshListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	/**
	 * Expects the tag to be an ArticleRefreshController and passes the position unchanged.
	 */
	@Override
	public void a(m<?> parent, View view, int position, long id) {
		((ArticleRefreshController) listView.getTag()).onItemClick(position);
	}
}
