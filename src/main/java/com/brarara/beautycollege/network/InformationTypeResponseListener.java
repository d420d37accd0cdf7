/*
 * The column reply is logged in full and parsed; on success its data text is kept in the map table
 * under KEY_TYPES, where InformationTypeBusiness.get later reads it, and then the callback gets
 * the parsed result.
 */
package com.brarara.beautycollege.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * Stores the column list of a successful reply, then reports the result.
 */
class InformationTypeResponseListener implements Response.Listener {
	final InformationTypeBusiness business;
	final ResultCallback callback;

	InformationTypeResponseListener(InformationTypeBusiness business, ResultCallback callback) {
		this.business = business;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		BaseResult result;
		try {
			Logger.log("InformationTypeBusiness", response.toString());
			result = BaseResult.fromJson(response.toString());
			if (result.isSuccess()) {
				// Data that is not a String makes the cast throw, so nothing is stored and the
				// general error is reported instead.
				business.insertOrReplaceMapEntry(InformationTypeBusiness.KEY_TYPES, (String) result.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = BaseResult.generalErrorBaseResult();
		}
		if (callback != null) {
			callback.back(result);
		}
	}
}
