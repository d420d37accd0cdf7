/*
 * Accepts any result, including null, and does nothing with it while keeping a reference to its
 * fragment.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class FragmentNoopCallback implements ResultCallback {
	final MultiColumnFragment owner;
	
	FragmentNoopCallback(MultiColumnFragment owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
		
	}
}
