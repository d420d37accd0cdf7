/*
 * Redraws the reply fragment's list only on a successful result while an adapter exists. A null or
 * failed result leaves the list as drawn.
 */
package com.brarara.mycenter.app.message;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class MarkReadCallback implements ResultCallback {

	final ReplyCommentFragment fragment;

	MarkReadCallback(ReplyCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess() && fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
