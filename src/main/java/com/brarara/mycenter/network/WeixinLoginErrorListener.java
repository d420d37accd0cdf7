/*
 * Turns a Volley error on a Weixin login request into the general error result, after printing the
 * stack trace. A null callback leaves only the printed trace.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class WeixinLoginErrorListener implements Response.ErrorListener {
	final UserBusiness owner;
	final ResultCallback callback;

	WeixinLoginErrorListener(UserBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (this.callback != null) {
			this.callback.back(BaseResult.generalErrorBaseResult());
		}

	}

}
