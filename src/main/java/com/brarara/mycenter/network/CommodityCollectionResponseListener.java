/*
 * Handles the server reply to a commodity collection query. The reply is logged, parsed into a
 * BaseResult and passed to the callback as it is, success or not, without storing anything
 * locally. A null reply or a parse exception reports the general error.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class CommodityCollectionResponseListener implements Response.Listener {
	final CommodityCollectionBusiness owner;
	final ResultCallback callback;

	CommodityCollectionResponseListener(
			CommodityCollectionBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		parseCommodityCollection((JSONObject) response);
	}

	public void parseCommodityCollection(JSONObject object) {
		try {
			if (object != null) {
				Logger.log("CommodityCollectionBusiness",
						object.toString());
				// The caller gets the raw result and must read its data and check isSuccess on its
				// own.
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
