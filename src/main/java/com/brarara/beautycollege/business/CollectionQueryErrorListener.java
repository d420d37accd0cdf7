/*
 * Volley error listener for collection-query requests. It prints the stack trace and, when a
 * callback is present, passes it the general error result instead of the VolleyError.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CollectionQueryErrorListener implements Response.ErrorListener {

	final CollectionBusiness business;
	final ResultCallback callback;

	CollectionQueryErrorListener(CollectionBusiness business,
			final ResultCallback callback) {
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
