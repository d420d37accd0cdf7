/*
 * Forwards the list's pull-to-refresh event to the fragment's refresh, which requests system
 * messages from the server again.
 */
package com.brarara.mycenter.app.message;

import com.brarara.mycenter.ui.SlideListView.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
	
	final SystemMessageFragment fragment;
	
	RefreshListener(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
