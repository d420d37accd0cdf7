/*
 * Volley error handler that prints the error's stack trace and, when a callback was supplied,
 * passes it the general error BaseResult so failures look the same to callers.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class MessageSyncErrorListener implements com.android.volley.Response.ErrorListener {
	final PersonalMessageBusiness business;
	final ResultCallback callback;

	MessageSyncErrorListener(PersonalMessageBusiness business, ResultCallback callback) {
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
