/*
 * Turns a collection-query response into a BaseResult for the caller. The raw response is cast to
 * JSONObject, written back to text and parsed by BaseResult.fromJson. The parsed result goes to
 * the callback whether or not it reports success. A null response, or any exception while casting
 * or parsing, gives the general error result instead.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class CollectionQueryResponseListener implements Response.Listener {

	final CollectionBusiness business;
	final ResultCallback callback;

	CollectionQueryResponseListener(CollectionBusiness business,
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
