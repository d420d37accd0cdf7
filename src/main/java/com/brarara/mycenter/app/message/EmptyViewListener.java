/*
 * Page index 0 reloads the reply page and any other index reloads the system page. The index is
 * read at click time, so one listener serves both pages.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

/**
 * The empty view's retry reloads the page shown.
 */
class EmptyViewListener implements View.OnClickListener {

	final MyMessageCenterActivity activity;

	EmptyViewListener(MyMessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentPage == 0) {
			activity.pagerAdapter.refreshReplyPage();
		} else {
			activity.pagerAdapter.refreshSystemPage();
		}
	}
}
