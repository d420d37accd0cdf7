/*
 * On a successful search reply the returned articles become the business's results; a failed reply
 * leaves the previous results in place, and the callback gets the parsed result or the general
 * error.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.Arrays;

/**
 * Keeps the articles a search found as its results, then reports the result.
 */
class SearchResponseListener implements Response.Listener {
	final SearchBusiness business;
	final ResultCallback callback;

	SearchResponseListener(SearchBusiness business, ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		BaseResult result;
		try {
			result = BaseResult.fromJson(response.toString());
			if (result.isSuccess()) {
				// Arrays.asList wraps the array in a fixed-size list, so results cannot grow or
				// shrink afterwards.
				business.results = Arrays.asList(result.getData(InformationNewEntry[].class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = BaseResult.generalErrorBaseResult();
		}
		if (callback != null) {
			callback.back(result);
		}
	}
}
