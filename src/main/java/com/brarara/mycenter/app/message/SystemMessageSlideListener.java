/*
 * Keeps at most one system-message row recorded as open on the fragment. Any slide on a different
 * row resets the recorded one, and a status of 2 records the sliding row in its place.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

import com.brarara.mycenter.ui.SlideListView.OnSlideListener;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;

class SystemMessageSlideListener implements OnSlideListener {

	final SystemMessageAdapter adapter;

	SystemMessageSlideListener(SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSlide(View view, int status) {
		// Sliding the already-recorded row does not reset it.
		if (adapter.fragment.slideView != null
				&& adapter.fragment.slideView != view) {
			adapter.fragment.slideView.reset();
		}
		if (status == 2) {
			adapter.fragment.slideView = (SlideItemView) view;
		}
	}

}
