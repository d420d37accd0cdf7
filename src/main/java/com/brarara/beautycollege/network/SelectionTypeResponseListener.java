/*
 * Parses the selection loader's JSON response into a base result and passes it to the callback on
 * the delivering thread, whether it succeeded or not. A null response becomes the general error
 * result instead. So does any exception thrown while parsing or inside the callback itself.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class SelectionTypeResponseListener implements Response.Listener {
	final SelectionArticleLoader business;
	final ResultCallback callback;

	SelectionTypeResponseListener(SelectionArticleLoader loader,
			ResultCallback callback) {
		business = loader;
		this.callback = callback;
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Logger.log("SelectionTypeNewBusiness", response.toString());
				BaseResult result = BaseResult.fromJson(response.toString());
				// Both branches deliver the same result object; the success branch only returns
				// earlier.
				if (result.isSuccess()) {
					if (callback != null) {
						callback.back(result);
					}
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
		handleResponse((JSONObject) response);
	}
}
