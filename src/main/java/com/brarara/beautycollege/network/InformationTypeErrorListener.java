/*
 * Turns any network failure of the column request into the general error result: the error is
 * printed, its kind and details are not passed on, and with a null callback nothing is reported.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class InformationTypeErrorListener implements Response.ErrorListener {
	final InformationTypeBusiness business;
	final ResultCallback callback;

	InformationTypeErrorListener(InformationTypeBusiness business, ResultCallback callback) {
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
