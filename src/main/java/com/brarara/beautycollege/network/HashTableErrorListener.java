/*
 * Turns any Volley failure of a hash-table request into the general error result for the caller's
 * callback, after printing the stack trace. With a null callback the error is dropped.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class HashTableErrorListener implements Response.ErrorListener {

	final HashTableBusiness business;
	final ResultCallback callback;

	HashTableErrorListener(HashTableBusiness business,
			ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (callback != null) {
			callback.back(BaseResult.generalErrorBaseResult());
		}
	}
}
