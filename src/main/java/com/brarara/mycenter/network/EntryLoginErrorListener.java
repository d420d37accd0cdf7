/*
 * Turns any Volley error from the loginUser request into the general error result: the stack trace
 * is printed and the callback, if set, is called with it.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class EntryLoginErrorListener implements ErrorListener {
	final ResultCallback cb;
	final UserBusiness business;
	
	EntryLoginErrorListener(UserBusiness business, ResultCallback cb) {
		this.business = business;
		this.cb = cb;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (cb != null) {
			cb.back(BaseResult.generalErrorBaseResult());
		}
	}

}
