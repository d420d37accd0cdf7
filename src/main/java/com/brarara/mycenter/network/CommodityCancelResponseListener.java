/*
 * Handles the server reply to a commodity collection cancel. The reply is logged and parsed into a
 * BaseResult, which goes to the callback whether it reports success or failure, and no local data
 * is changed. A null reply or a parse exception gives the general error instead.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class CommodityCancelResponseListener implements Response.Listener {
	final CommodityCollectionBusiness owner;
	final ResultCallback callback;

	CommodityCancelResponseListener(
			CommodityCollectionBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		parseCommodityCancel((JSONObject) response);
	}

	public void parseCommodityCancel(JSONObject object) {
		try {
			if (object != null) {
				Logger.log("CommodityCollectionBusiness",
						object.toString());
				// Failure results are not filtered here, so the caller has to check isSuccess
				// itself.
				BaseResult result = BaseResult.fromJson(object
						.toString());
				if (this.callback != null)
					this.callback.back(result);
				return;
			}
			if (this.callback != null)
				this.callback.back(BaseResult.generalErrorBaseResult());
			return;
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback != null)
				this.callback.back(BaseResult.generalErrorBaseResult());
		}
	}
}
