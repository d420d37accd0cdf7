/*
 * Any Volley error on a system message request prints its stack trace and, when a callback is set,
 * calls it with the general error result.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class SystemMessageErrorListener implements ErrorListener {
	final ResultCallback cb;
	final SystemMessageBusiness business;
	
	SystemMessageErrorListener(SystemMessageBusiness business, ResultCallback cb) {
		this.business = business;
		this.cb = cb;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (cb != null) {
			cb.back(BaseResult.generalErrorBaseResult());
		}
	}

}
