/*
 * Parses hash-table responses into base results. A successful result goes to a save task on a new
 * thread. A failed result goes straight to the callback. A null response or a parsing exception
 * reaches the callback as the general error result.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class HashTableResponseListener implements Response.Listener {
	final HashTableBusiness business;
	final int requestCode;
	final ResultCallback callback;

	HashTableResponseListener(HashTableBusiness business, int requestCode, ResultCallback callback) {
		this.business = business;
		this.requestCode = requestCode;
		this.callback = callback;
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Logger.log("HashTableBusiness", response.toString());
				BaseResult result = BaseResult.fromJson(response.toString());
				// The save task receives this listener, so it can reach the request code and the
				// callback.
				if (result.isSuccess()) {
					// successful results are handled off the calling thread
					new Thread(new HashTableSaveTask(this, result)).start();
					// On this path the method itself never calls the callback.
					return;
				}
				if (callback != null) {
					callback.back(result);
				}
			} else if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((JSONObject)response);
	}
}
