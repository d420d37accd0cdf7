/*
 * Passes the list's pull-to-refresh gesture on to the fragment's reloadReplyComments; the listener
 * keeps only the fragment it was built with.
 */
package com.brarara.mycenter.app.message;

import com.brarara.mycenter.ui.SlideListView.OnRefreshListener;

class ReplyRefreshListener implements OnRefreshListener {

	final ReplyCommentFragment fragment;

	ReplyRefreshListener(ReplyCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.reloadReplyComments();
	}
}
