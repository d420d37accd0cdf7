package com.brarara.beautycollege.app.articlelist;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

/**
 * Ends a load: redraws the rows, ends the list's refreshing state and shows the no-data view when
 * there is no row.
 */
class ViewUpdateTask implements Runnable {
	final ArticleRefreshController owner;

	ViewUpdateTask(ArticleRefreshController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loading = false;
		owner.notifyDataSetChanged();
		if (owner.listView instanceof PullToRefreshBase) {
			((PullToRefreshBase<?>) owner.listView).onRefreshComplete();
		} else {
			((MultiColumnPullToRefreshListView) owner.listView).onRefreshComplete();
		}
		owner.emptyView.setVisibility(owner.entries.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
