package com.brarara.mycenter.app.message;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

	final ReplyCommentFragment fragment;

	ReplyItemClickListener(ReplyCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has one header row, so list positions are one past the entry index.
		fragment.openReplyDetail(position - 1);
	}
}
