/*
 * Opens a reply target whose index is read from the clicked view's tag; a null or non-numeric tag
 * throws, and the exception is only printed.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	
	final ReplyCommentAdapter adapter;

	PositionClickListener(ReplyCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try{
			adapter.fragment.openReplyTarget(Integer.valueOf(v.getTag().toString()));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
