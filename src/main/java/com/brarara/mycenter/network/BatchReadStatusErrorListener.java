/*
 * Volley error handler that prints the error's stack trace and, if a callback is present, reports
 * the general error BaseResult to it instead of any detail from the failure.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class BatchReadStatusErrorListener implements com.android.volley.Response.ErrorListener {
	final PersonalMessageBusiness business;
	final ResultCallback callback;

	BatchReadStatusErrorListener(PersonalMessageBusiness business, ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		error.printStackTrace();
		if (this.callback != null) {
			this.callback.back(BaseResult.generalErrorBaseResult());
		}
	}
}
