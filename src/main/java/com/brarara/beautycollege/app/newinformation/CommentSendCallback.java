package com.brarara.beautycollege.app.newinformation;

import com.brarara.beautycollege.R;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.library.util.Toaster;

/**
 * A sent comment: the input is cleared and the new comment count shown (CommentBusiness has put it
 * on the article); a failure is told.
 */
class CommentSendCallback implements ResultCallback {
	final InformationDetailNewActivity activity;

	CommentSendCallback(InformationDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			activity.commentInput.setText("");
			activity.refreshViews();
		} else {
			Toaster.getInstance().show(R.string.gybc_comment_failed, activity);
		}
	}
}
