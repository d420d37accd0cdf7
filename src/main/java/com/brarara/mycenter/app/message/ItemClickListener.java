/*
 * Item-click listener the system message fragment installs on its list; it keeps the fragment, but
 * its handler has an empty body, so row taps do nothing here.
 */
package com.brarara.mycenter.app.message;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final SystemMessageFragment fragment;
	
	ItemClickListener(SystemMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
