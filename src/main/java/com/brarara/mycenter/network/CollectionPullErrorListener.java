/*
 * Reports a failed collection pull to the caller as the general error result once the stack trace
 * has been printed. A null callback leaves the failure visible only in the log output.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class CollectionPullErrorListener implements Response.ErrorListener {
	final CollectionBusiness owner;
	final ResultCallback callback;

	CollectionPullErrorListener(CollectionBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (this.callback != null)
			this.callback.back(BaseResult.generalErrorBaseResult());
	}
}
