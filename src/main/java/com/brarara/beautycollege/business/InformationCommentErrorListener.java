/*
 * Volley error listener for issue and reply comment posts. It logs the VolleyError with its stack
 * trace at error level under the CommentBusiness tag, then passes any callback the general error
 * result.
 */
package com.brarara.beautycollege.business;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class InformationCommentErrorListener implements Response.ErrorListener {

	final CommentBusiness business;
	final ResultCallback callback;

	InformationCommentErrorListener(CommentBusiness business,
			final ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("CommentBusiness" , "asynCommentsMethod" , error);
		if (callback != null) {
			callback.back(BaseResult.generalErrorBaseResult());
		}
	}
}
