/*
 * Volley response handler that logs each non-null JSON reply under the PersonalMessageBusiness
 * tag, parses it into a BaseResult and hands that result to the callback whether or not it reports
 * success.
 */
package com.brarara.mycenter.network;

import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

final class LoggingResponseListener implements com.android.volley.Response.Listener {
	final ResultCallback callback;

	LoggingResponseListener(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		this.handleResponse(((JSONObject) response));
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Logger.log("PersonalMessageBusiness", response.toString());
				BaseResult result = BaseResult.fromJson(response.toString());
				if (this.callback != null) {
					this.callback.back(result);
				}

				return;
			}

			// A null reply, or an exception while logging or parsing, gives the callback the
			// general error result instead.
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
