/*
 * Volley error handler with no business object: it prints the error's stack trace and, if a
 * callback is present, hands it the general error BaseResult.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

final class CallbackErrorListener implements com.android.volley.Response.ErrorListener {
	final ResultCallback callback;

	CallbackErrorListener(ResultCallback callback) {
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
