/*
 * Turns a Volley error on a user info request into the general error result after printing the
 * stack trace. Without a callback, the failure is only printed.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class UserInfoErrorListener implements Response.ErrorListener {
	final UserBusiness owner;
	final ResultCallback callback;

	UserInfoErrorListener(UserBusiness business,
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
