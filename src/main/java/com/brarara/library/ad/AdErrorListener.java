/*
 * Volley error handler for the ad request: it logs in debug mode and ends the refresh with
 * onFinished, leaving stored config and ads unchanged.
 */
package com.brarara.library.ad;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener implements Response.ErrorListener {

	final AdBusiness service;
	final AdCallback callback;
	
	AdErrorListener(AdBusiness service, AdCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (AdConfig.DEBUG) Log.e(AdBusiness.TAG, "" + error);
		if (callback != null)
			callback.onFinished();
	}

}
