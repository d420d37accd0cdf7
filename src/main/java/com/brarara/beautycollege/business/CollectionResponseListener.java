/*
 * Turns a collection response into a BaseResult for the caller after logging the raw JSON. The
 * parsed result is passed to the callback on both success and failure. A null response, or an
 * exception while casting or parsing, gives the general error result instead.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class CollectionResponseListener implements Response.Listener {

	final CollectionBusiness business;
	final ResultCallback callback;

	CollectionResponseListener(CollectionBusiness business,
			final ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((JSONObject) response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				// The response is logged before parsing, so a body that fails to parse still
				// appears in the log.
				Logger.log("CollectionBusiness", response.toString());
				final BaseResult result = BaseResult.fromJson(response
						.toString());
				if (result.isSuccess()) {
					if (callback != null) {
						callback.back(result);
					}
				} else {
					if (callback != null) {
						callback.back(result);
					}
				}
			} else {
				if (callback != null) {
					callback.back(BaseResult.generalErrorBaseResult());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
