/*
 * Opens the detail of the reply at the position this listener was built with when its view is
 * clicked; any exception is only printed.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

class ReplyContentImageClickListener implements View.OnClickListener {

	final ReplyCommentAdapter adapter;

	final int position;

	ReplyContentImageClickListener(ReplyCommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			adapter.fragment.openReplyDetail(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
