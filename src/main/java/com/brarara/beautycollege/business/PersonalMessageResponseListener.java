/*
 * Handles a personal-message pull reply: on success every returned message is tagged with the user
 * key given at construction and written through the business, then the callback hears the parsed
 * result, or the general error result when parsing or storing throws.
 */
package com.brarara.beautycollege.business;

import com.android.volley.Response;
import com.brarara.beautycollege.entry.PersonalMessageEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * Stores the pulled messages for the user they were pulled for, then reports the result.
 */
class PersonalMessageResponseListener implements Response.Listener<JSONObject> {

	final PersonalMessageBusiness business;
	final String userkey;
	final ResultCallback callback;

	PersonalMessageResponseListener(PersonalMessageBusiness business, String userkey, ResultCallback callback) {
		this.business = business;
		this.userkey = userkey;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		BaseResult result;
		try {
			result = BaseResult.fromJson(response.toString());
			if (result.isSuccess()) {
				for (PersonalMessageEntry entry : result.getData(PersonalMessageEntry[].class)) {
					// The owner comes from the listener, not the reply, so each message is filed
					// under the user it was pulled for.
					entry.belongingToUserID = userkey;
					business.insertOrReplace(entry);
				}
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
