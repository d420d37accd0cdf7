package com.brarara.mycenter.app.message;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.PersonalMessageEntry;

/**
 * Reads the list again from the store whatever the result: a reply stored as deleted is gone, and
 * after a failure the entry's status, set to 3 before sending, is the stored one again.
 */
class DeleteReplyCallback implements ResultCallback {

	final ReplyCommentFragment fragment;

	final PersonalMessageEntry entry;

	DeleteReplyCallback(ReplyCommentFragment fragment, PersonalMessageEntry entry) {
		this.fragment = fragment;
		this.entry = entry;
	}

	@Override
	public void back(BaseResult result) {
		fragment.entries = fragment.messageManager
				.listMessagesForUser(fragment.activity.user.userkey);
		fragment.refreshOnMainThread(2);
	}
}
