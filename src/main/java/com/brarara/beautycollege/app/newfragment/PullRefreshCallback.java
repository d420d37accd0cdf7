/*
 * Callback for a pull list refresh whose back method ignores the result, successful or not.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class PullRefreshCallback implements ResultCallback {
	final PullListFragment owner;
	
	PullRefreshCallback(PullListFragment owner) {
		this.owner = owner;
	}
	
	public void back(BaseResult result) {
	}
}
