/*
 * Turns any Volley failure of a personal-message request into a general error result for the
 * callback after printing the stack trace; with no callback, the error is only printed.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class PersonalMessageErrorListener implements Response.ErrorListener {

	final PersonalMessageBusiness business;
	final ResultCallback callback;

	PersonalMessageErrorListener(PersonalMessageBusiness business, ResultCallback callback) {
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
