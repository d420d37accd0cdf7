/*
 * Forwards the list's load-more event to the fragment's loadMore, which makes the same server pull
 * as a refresh.
 */
package com.brarara.mycenter.app.message;

import com.brarara.mycenter.ui.SlideListView.OnLoadListener;

class LoadMoreListener implements OnLoadListener {
	
	final SystemMessageFragment fragment;
	
	LoadMoreListener(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadMore();
	}
}
