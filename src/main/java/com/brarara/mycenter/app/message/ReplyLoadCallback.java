package com.brarara.mycenter.app.message;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class ReplyLoadCallback implements ResultCallback {

	final ReplyCommentFragment fragment;

	ReplyLoadCallback(ReplyCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(BaseResult result) {
		// Only a successful result reloads the user's replies from the local store; the refresh
		// state ends either way.
		if (result != null && result.isSuccess()) {
			fragment.entries = fragment.messageManager
					.listMessagesForUser(fragment.activity.user.userkey);
		}
		fragment.refreshOnMainThread(0);
	}
}
