/*
 * Receives an ad reply on Volley's delivery thread, the main thread by default, and starts a new
 * thread so that the SQLite writes in AdResponseRunnable run off it.
 */
package com.brarara.library.ad;

import com.android.volley.Response;

import org.json.JSONObject;

class AdResponseListener implements Response.Listener<JSONObject> {

	final AdBusiness service;
	final AdCallback callback;
	
	AdResponseListener(AdBusiness service, AdCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject json) {
		handleResponse(json);
	}

	public void handleResponse(final JSONObject json) {
		new Thread(new AdResponseRunnable(this, json)).start();
	}
}
