/*
 * On a successful search reply it shows the result's text in a toast with 3000 as its duration
 * argument and calls stopLoading with 2. A null or failed reply shows the error view.
 */
package com.brarara.beautycollege.app.newfragment;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.library.util.Toaster;

class SearchResultCallback implements ResultCallback {
	final SearchFragment owner;
	
	SearchResultCallback(SearchFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void back(BaseResult result) { 
		if (result != null && result.isSuccess()) {
			Toaster.getInstance().show(result.toString(), 3000, owner.getActivity());
			owner.stopLoading(2);
		} else {
			owner.showError();
		}
	}
}
