package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * Parses a JSON response into a BaseResult and hands it to the callback.
 */
class SelectionTypeResponseListener implements Response.Listener {
	final SelectionArticleLoader business;
	final ResultCallback callback;

	SelectionTypeResponseListener(SelectionArticleLoader loader,
			ResultCallback resultcallback) {
		business = loader;
		callback = resultcallback;
	}

	public void handleResponse(JSONObject jsonobject) {
		try {
			if (jsonobject != null) {
				Logger.log("SelectionTypeNewBusiness", jsonobject.toString());
				BaseResult baseresult = BaseResult.fromJson(jsonobject.toString());
				// Success and failure both pass the parsed result straight to the callback on the
				// calling thread.
				if (baseresult.isSuccess()) {
					if (callback != null) {
						callback.back(baseresult);
					}
					return;
				}
				if (callback != null) {
					callback.back(baseresult);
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
	public void onResponse(Object obj) {
		handleResponse((JSONObject) obj);
	}
}
