/*
 * On each slide, resets the guest screen's remembered row if a different row moved, then records
 * this row when status is 2.
 */
package com.brarara.mycenter.app.account;

import android.view.View;

import com.brarara.mycenter.ui.SlideListView.OnSlideListener;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;

/** Keeps at most one dynamics row slid open. */
class DynamicSlideListener implements OnSlideListener {

	final DynamicListAdapter adapter;

	DynamicSlideListener(DynamicListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSlide(View view, int status) {
		if (adapter.guestActivity.slideView != null && adapter.guestActivity.slideView != view) {
			adapter.guestActivity.slideView.reset();
		}
		// Only status 2 records the row. Any other status leaves slideView pointing at the earlier
		// row, even one that was just reset.
		if (status == 2) {
			adapter.guestActivity.slideView = (SlideItemView) view;
		}
	}
}
