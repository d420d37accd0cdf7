/*
 * Volley response handler that parses the reply into a BaseResult. When the result succeeds and
 * its data integer is 3, the given entry is stored through
 * PersonalMessageBusiness.insertOrReplace; the callback then receives the result in every parsed
 * case.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.PersonalMessageEntry;

import org.json.JSONObject;

class ReadAckListener implements com.android.volley.Response.Listener {
	final PersonalMessageBusiness business;
	final PersonalMessageEntry entry;
	final ResultCallback callback;

	ReadAckListener(PersonalMessageBusiness business,
			PersonalMessageEntry entry, ResultCallback callback) {
		this.business = business;
		this.entry = entry;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		this.handleResponse(((JSONObject) response));
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				BaseResult result = BaseResult.fromJson(response.toString());
				if (result.isSuccess()) {
					int status = result.getData(Integer.TYPE).intValue();
					// The entry is stored unchanged, and only for data 3 with a non-null entry;
					// for example, data 2 leaves the database alone and only reaches the callback.
					if (status == 3
							&& this.entry != null) {
						this.business
								.insertOrReplace(this.entry);
					}

					if (this.callback != null) {
						this.callback.back(result);
					}

					return;
				}

				if (this.callback != null) {
					this.callback.back(result);
				}

				return;
			}

			// A null reply, or any exception from parsing, reading the data or storing, reaches
			// the callback as the general error.
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
