package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * Turns a JSON response into a BaseResult and reports it to the callback.
 */
class HashTableResponseListener implements Response.Listener {
	final HashTableBusiness business;
	final int requestCode;
	final ResultCallback callback;

	HashTableResponseListener(HashTableBusiness hashtablebusiness, int i, ResultCallback resultcallback) {
		business = hashtablebusiness;
		requestCode = i;
		callback = resultcallback;
	}

	public void handleResponse(JSONObject jsonobject) {
		try {
			if (jsonobject != null) {
				Logger.log("HashTableBusiness", jsonobject.toString());
				BaseResult baseresult = BaseResult.fromJson(jsonobject.toString());
				// On success the callback is not called here; the save task receives the result.
				if (baseresult.isSuccess()) {
					// successful results are handled off the calling thread
					new Thread(new HashTableSaveTask(this, baseresult)).start();
					return;
				}
				// A failed result is passed through as parsed.
				if (callback != null) {
					callback.back(baseresult);
				}
			} else if (callback != null) {
				// A null body reports a general error.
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
	public void onResponse(Object obj) {
		handleResponse((JSONObject)obj);
	}
}
