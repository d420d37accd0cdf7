/*
 * Reports a failed user update request as the general error result once the stack trace has been
 * printed. With a null callback, nothing is reported.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class UserUpdateErrorListener implements Response.ErrorListener {
	final UserBusiness owner;
	final ResultCallback callback;

	UserUpdateErrorListener(UserBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (this.callback != null)
			this.callback.back(BaseResult.generalErrorBaseResult());
	}
}
