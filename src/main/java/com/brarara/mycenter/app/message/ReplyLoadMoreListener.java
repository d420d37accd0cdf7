/*
 * Passes the list's load-more gesture on to the fragment, which holds the list and message state;
 * this listener keeps none of its own.
 */
package com.brarara.mycenter.app.message;

import com.brarara.mycenter.ui.SlideListView.OnLoadListener;

class ReplyLoadMoreListener implements OnLoadListener {

	final ReplyCommentFragment fragment;

	ReplyLoadMoreListener(ReplyCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		// Load-more starts the same pull as refresh.
		fragment.reloadOnShow();
	}
}
