/*
 * Deletes the system message bound to the row by handing that captured entry to the fragment's
 * deleteMessage.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

import com.brarara.mycenter.entry.SystemMessageEntry;

class SystemMessageDeleteListener implements View.OnClickListener {

	final SystemMessageAdapter adapter;
	final SystemMessageEntry entry;

	SystemMessageDeleteListener(SystemMessageAdapter adapter, SystemMessageEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View view) {
		adapter.fragment.deleteMessage(entry);
	}

}
