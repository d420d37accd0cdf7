/*
 * Opens the profile of the author of the reply at a fixed row position. It passes the current
 * user's key and that entry's user key to GuestActivity.start.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

import com.brarara.mycenter.app.account.GuestActivity;
import com.brarara.mycenter.entry.PersonalMessageEntry;

class ReplyAvatarClickListener implements View.OnClickListener {

	final ReplyCommentAdapter adapter;
	final int position;

	ReplyAvatarClickListener(ReplyCommentAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Any failure, such as a position beyond a list that has since shrunk or no current user,
		// is printed and the click does nothing.
		try {
			PersonalMessageEntry entry = adapter.fragment.entries
					.get(position);
			GuestActivity.start(adapter.activity, adapter.fragment.userManager
					.getCurrentUser().userkey, entry.userkey);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
