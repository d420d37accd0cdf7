/*
 * The one open row is kept in the fragment's slideView field, which every row shares through the
 * adapter.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

import com.brarara.mycenter.ui.SlideListView.OnSlideListener;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;

/**
 * Keeps at most one row slid open.
 */
class ReplySlideListener implements OnSlideListener {

	final ReplyCommentAdapter adapter;

	ReplySlideListener(ReplyCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSlide(View view, int status) {
		// Another row sliding closes the recorded row; the same row sliding again is left alone.
		if (adapter.fragment.slideView != null && adapter.fragment.slideView != view) {
			adapter.fragment.slideView.reset();
		}
		// Only status 2 records the row as the open one.
		if (status == 2) {
			adapter.fragment.slideView = (SlideItemView) view;
		}
	}
}
