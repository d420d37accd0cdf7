/*
 * Routes the comment screen's clicks: the back button closes the activity, and any other view this
 * listener is set on sends the typed comment.
 */
package com.brarara.beautycollege.app.newcomment;

import android.view.View;

import com.brarara.beautycollege.ViewIds;

class CommentCenterClickListener implements View.OnClickListener {
	final CommentCenterNewActivity activity;

	CommentCenterClickListener(CommentCenterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.gybc_comment_center_back) {
			activity.finish();
		} else {
			activity.send();
		}
	}
}
