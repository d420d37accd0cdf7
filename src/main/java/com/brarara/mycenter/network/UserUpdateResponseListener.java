/*
 * Parses the server reply to a user update and replaces the locally stored user with the returned
 * one through the owning UserBusiness. A failed result is passed on unchanged. A null reply or any
 * exception yields the general error.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.vo.UserVo;

import org.json.JSONObject;

class UserUpdateResponseListener implements Response.Listener {
	final UserBusiness owner;
	final ResultCallback callback;

	UserUpdateResponseListener(UserBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		parseUserInfo((JSONObject) response);
	}

	public void parseUserInfo(JSONObject object) {
		try {
			BaseResult result;
			UserVo userVo;
			UserEntry entry = null;
			if (object != null) {
				result = BaseResult.fromJson(object.toString());
				if (!result.isSuccess()) {
					if (this.callback != null)
						this.callback.back(result);
					return;
				}
				// UserUpdateResponseTypeToken tells the parser to build a UserVo from the data
				// part.
				userVo = (UserVo) result
						.getData(new UserUpdateResponseTypeToken(this).getType());
				entry = userVo == null ? null : userVo.convert();
				// When there is no user data, nothing is stored and the result still goes back.
				// Exceptions below give the general error.
				if (entry != null) {
					// Deleting all rows first keeps a single stored user. Because the delete runs
					// before the insert, an insert failure leaves no user stored.
					this.owner.deleteAll();
					this.owner.insertOrReplace(entry);
				}
				if (this.callback != null) {
					this.callback.back(result);
				}
			} else {
				if (this.callback != null)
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
