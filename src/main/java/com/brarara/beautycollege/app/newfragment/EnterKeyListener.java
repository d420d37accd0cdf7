/*
 * When the Enter key is released in the search field, it hides the keyboard, shows the result and
 * hint areas, hides the empty state and runs the search.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.KeyEvent;
import android.view.View;

import com.brarara.library.util.KeyboardUtil;

class EnterKeyListener implements View.OnKeyListener {
	final SearchFragment owner;
	
	EnterKeyListener(SearchFragment owner) {
		this.owner = owner;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Checking ACTION_UP runs the search once per press instead of on both key down and key
		// up.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
	    	KeyboardUtil.hideKeyboard(owner.keywordInput);
	    	owner.resultLayout.setVisibility(View.VISIBLE);
			owner.hintLayout.setVisibility(View.VISIBLE);
			owner.emptyLayout.setVisibility(View.GONE);
			owner.search();
        }   
		// Returning false leaves the key event to other handlers.
		return false;
	}
}
