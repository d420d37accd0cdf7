/*
 * Passes the reply to UserBusiness.fetchHomepage straight to the callback as a BaseResult, whether
 * it succeeded or not, and stores nothing locally. A null reply or a parse exception gives the
 * general error result instead.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class HomepageListener implements Response.Listener<JSONObject> {
	final ResultCallback cb;
	final UserBusiness business;

	HomepageListener(UserBusiness business, ResultCallback cb) {
		this.business = business;
		this.cb = cb;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				BaseResult result = BaseResult.fromJson(response.toString());
				// Unlike the login listeners, this listener never checks isSuccess, so the caller
				// has to.
				if (cb != null) {
					cb.back(result);
				}
			} else {
				if (cb != null) {
					cb.back(BaseResult.generalErrorBaseResult());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
