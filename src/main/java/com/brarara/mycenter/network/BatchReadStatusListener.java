/*
 * Turns a Volley JSON reply into a BaseResult. On success it copies the integer carried in the
 * result's data onto every non-null message in the list, stores each one through
 * PersonalMessageBusiness.insertOrReplace, and then gives the callback the result.
 */
package com.brarara.mycenter.network;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.PersonalMessageEntry;

import java.util.List;

import org.json.JSONObject;

class BatchReadStatusListener implements com.android.volley.Response.Listener {
	final PersonalMessageBusiness business;
	final List messages;
	final ResultCallback callback;

	BatchReadStatusListener(PersonalMessageBusiness business, List messages,
			ResultCallback callback) {
		this.business = business;
		this.messages = messages;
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
					int readStatus = result.getData(Integer.TYPE).intValue();
					// Entries are saved one at a time, so an exception partway through leaves the
					// earlier entries saved and sends the general error to the callback in place
					// of the result.
					for (PersonalMessageEntry message : (List<PersonalMessageEntry>) this.messages) {
						if (message != null) {
							message.readStatus = readStatus;
							this.business.insertOrReplace(message);
						}
					}

					if (this.callback != null) {
						this.callback.back(result);
					}

					return;
				}

				// A non-success result is passed on unchanged and no stored message is touched.
				if (this.callback != null) {
					this.callback.back(result);
				}

				return;
			}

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
