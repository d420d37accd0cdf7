/*
 * Volley response handler that parses each non-null JSON reply into a BaseResult and passes it to
 * the callback as is, success or not, without storing anything.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class PlugPromptResponseListener implements com.android.volley.Response.Listener {
	final PlugPromptBusiness business;
	final ResultCallback callback;

	PlugPromptResponseListener(PlugPromptBusiness business, ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		this.handleResponse(((JSONObject) response));
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				BaseResult result = BaseResult.fromJson(response.toString());
				if (this.callback != null) {
					this.callback.back(result);
				}

				return;
			}

			// A null reply, or an exception while parsing, gives the callback the general error
			// result.
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
