/*
 * Keeps the message center's tab buttons in step with swipes on the pager. When a page is
 * selected, it records the index on the activity, highlights the matching tab button, and asks the
 * adapter to re-report that page's item count.
 */
package com.brarara.mycenter.app.message;

import android.support.v4.view.ViewPager;

import com.brarara.mycenter.R;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

	final MyMessageCenterActivity activity;

	MessagePageChangeListener(MyMessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Set first, because updateEmptyView drops any count whose page differs from currentPage,
		// so the refreshPage call below would otherwise be ignored.
		activity.currentPage = position;
		switch (position) {
		case 0:
			activity.switchTab(R.id.gymc_message_center_reply_comment_btn);
			break;
		case 1:
			activity.switchTab(R.id.gymc_message_center_system_message_btn);
			break;
		default:
			break;
		}

		if (activity.pagerAdapter != null) {
			activity.pagerAdapter.refreshPage(position);
		}
	}

}
