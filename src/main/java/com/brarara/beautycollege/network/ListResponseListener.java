/*
 * The article reply is parsed and, on success, stored through ListBusiness.insertOrReplace, which
 * reuses the row of an article with the same informationId, so fetching an article again replaces
 * it rather than adding a row.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

/**
 * Stores the article of a successful reply, then reports the result.
 */
class ListResponseListener implements Response.Listener {
	final ListBusiness business;
	final ResultCallback callback;

	ListResponseListener(ListBusiness business, ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		BaseResult result;
		try {
			result = BaseResult.fromJson(response.toString());
			if (result.isSuccess()) {
				business.insertOrReplace(result.getData(InformationNewEntry.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = BaseResult.generalErrorBaseResult();
		}
		// A parsed but failed reply reaches the callback unchanged; only exceptions become the
		// general error.
		if (callback != null) {
			callback.back(result);
		}
	}
}
