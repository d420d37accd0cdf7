/*
 * Click handler that passes the personal message entry bound at construction to the adapter's
 * fragment for deletion; any exception from that call is printed and swallowed.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

import com.brarara.mycenter.entry.PersonalMessageEntry;

class DeleteEntryClickListener implements View.OnClickListener {
	
	final ReplyCommentAdapter adapter;
	
	final PersonalMessageEntry entry;

	DeleteEntryClickListener(ReplyCommentAdapter adapter, PersonalMessageEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		try{
			adapter.fragment.deleteReply(entry);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
