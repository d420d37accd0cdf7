/*
 * Error side of the selection article load. Any Volley error is printed, and the callback, when
 * present, receives the general error result instead of the raw error.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class SelectionTypeErrorListener implements Response.ErrorListener {
	final SelectionArticleLoader business;
	final ResultCallback callback;

	SelectionTypeErrorListener(SelectionArticleLoader loader,
			ResultCallback callback) {
		business = loader;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (callback != null) {
			callback.back(BaseResult.generalErrorBaseResult());
		}
	}
}
