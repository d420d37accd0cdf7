/*
 * Volley error handler that prints the error's stack trace and, when a callback was supplied,
 * reports BaseResult.generalErrorBaseResult() to it, whatever kind of failure occurred.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class MessageDeleteErrorListener implements com.android.volley.Response.ErrorListener {
	final PersonalMessageBusiness business;
	final ResultCallback callback;

	MessageDeleteErrorListener(PersonalMessageBusiness business,
			ResultCallback callback) {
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
