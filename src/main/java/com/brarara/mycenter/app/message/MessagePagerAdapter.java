/*
 * Supplies the two message pages to the activity's pager: reply comments at index 0 and system
 * messages at index 1. It also lets the activity trigger a full reload or only a count update on
 * either page. Both fragments are created once in the constructor and kept for the adapter's
 * lifetime.
 */
package com.brarara.mycenter.app.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.brarara.mycenter.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MessagePagerAdapter extends FragmentStatePagerAdapter {

	private BaseActivity activity;
	private List<Fragment> fragments = new ArrayList<Fragment>();

	private SystemMessageFragment systemFragment;
	private ReplyCommentFragment replyFragment;

	public MessagePagerAdapter(FragmentManager fm, BaseActivity activity) {
		super(fm);

		this.activity = activity;
		fragments.clear();
		systemFragment = (SystemMessageFragment) Fragment.instantiate(activity,
				SystemMessageFragment.class.getName());
		replyFragment = (ReplyCommentFragment) Fragment.instantiate(activity,
				ReplyCommentFragment.class.getName());

		// The add order fixes the page indices that setPrimaryItem, refreshPage and the activity's
		// switchTab all assume: 0 for replies, 1 for system messages.
		fragments.add(replyFragment);
		fragments.add(systemFragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The cast is chosen by position and depends on the list order above; each time a page
		// becomes primary, its fragment is handed the activity again.
		switch (position) {
		case 0:
			((ReplyCommentFragment) object).bindActivity(activity);
			break;

		case 1:
			((SystemMessageFragment) object).attachActivity(activity);
			break;

		default:
			break;
		}
	}

	/**
	 * The superclass is not called, so a page scrolled out of range is not removed from the
	 * fragment manager, and getItem keeps returning the same two instances.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	/**
	 * A full reload of the reply list, used after login, unlike refreshPage, which only re-reports
	 * the current count.
	 */
	public void refreshReplyPage() {
		try {
			if (replyFragment != null) {
				replyFragment.reloadReplyComments();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void refreshSystemPage() {
		if (systemFragment != null) {
			systemFragment.refresh();
		}
	}

	/**
	 * Only pushes each fragment's current item count to the activity's empty view; no data is
	 * fetched here.
	 */
	public void refreshPage(int position) {
		switch (position) {
		case 0:
			if (replyFragment != null) {
				replyFragment.refreshCount();
			}
			break;
		case 1:
			if (systemFragment != null) {
				systemFragment.updateCount();
			}
			break;
		default:
			break;
		}
	}
}
