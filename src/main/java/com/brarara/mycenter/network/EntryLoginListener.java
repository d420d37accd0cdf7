/*
 * Handles the reply to UserBusiness.loginUser. A successful reply's data is read as a UserVo and
 * converted to a UserEntry. That entry replaces the contents of the user table, and the callback
 * then gets the server result. A failed result is passed on as it is, while a null reply or any
 * exception gives the callback the general error result.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.vo.UserVo;

import java.lang.reflect.Type;

import org.json.JSONObject;

class EntryLoginListener implements Response.Listener<JSONObject> {
	final ResultCallback cb;
	final UserBusiness business;

	EntryLoginListener(UserBusiness business, ResultCallback cb) {
		this.business = business;
		this.cb = cb;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				BaseResult result = BaseResult.fromJson(response.toString());
				if (result.isSuccess()) {
					UserEntry entry = null;
					Type type = new EntryLoginTypeToken(this).getType();
					UserVo vo = (UserVo) result.getData(type);
					if (vo != null) {
						entry = vo.convert();
					}

					// If data is null, the table is left untouched and cb still gets the result.
					if (entry != null) {
						// Clearing first leaves only the returned user stored, which
						// getCurrentUser then reads back as the first row.
						business.deleteAll();
						business.insertOrReplace(entry);
					}
					if (cb != null) {
						cb.back(result);
					}
				} else {
					if (cb != null) {
						cb.back(result);
					}
				}
			} else {
				if (cb != null) {
					cb.back(BaseResult.generalErrorBaseResult());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

}
