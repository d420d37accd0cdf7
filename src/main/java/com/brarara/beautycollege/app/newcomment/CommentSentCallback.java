package com.brarara.beautycollege.app.newcomment;

import com.brarara.beautycollege.R;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.library.util.Toaster;

/**
 * A sent comment or reply: the input is cleared (and answers the post again) and newer comments
 * are pulled, so it shows; a failure is told.
 */
class CommentSentCallback implements ResultCallback {
	final CommentCenterNewActivity activity;

	CommentSentCallback(CommentCenterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			activity.commentInput.setText("");
			activity.commentInput.setHint(R.string.gybc_comment_hint);
			activity.replyTarget = null;
			activity.listController.refresh();
		} else {
			Toaster.getInstance().show(R.string.gybc_comment_failed, activity);
		}
	}
}
