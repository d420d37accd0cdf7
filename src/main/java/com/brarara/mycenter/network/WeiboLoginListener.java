/*
 * Turns the Volley JSON reply to a Weibo login into a BaseResult for the caller. On success with
 * user data, it makes the converted UserVo the only user kept through UserBusiness. onResponse
 * casts the reply and delegates to parseWeiboLogin, which does all the work inside one try block.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.vo.UserVo;

import org.json.JSONObject;

class WeiboLoginListener implements Response.Listener {
	final UserBusiness owner;
	final ResultCallback callback;

	WeiboLoginListener(UserBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		// The cast expects the JSONObject that a JsonObjectRequest delivers to its listener.
		parseWeiboLogin((JSONObject) response);
	}

	/**
	 * A null response gives the general error. A non-success result goes back unchanged, and local
	 * data is left alone.
	 */
	public void parseWeiboLogin(JSONObject object) {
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

				// When the reply carries no user data, getData gives null here: nothing is stored,
				// but the success result still reaches the callback below.
				userVo = (UserVo) result
						.getData(new WeiboLoginTypeToken(this).getType());
				if (userVo != null) {
					entry = userVo.convert();
					// Clearing before the insert leaves only the newly converted entry stored.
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
			// Exceptions from parsing, type conversion, convert() or the store all end here as the
			// general error result.
			e.printStackTrace();
			if (this.callback != null) {
				this.callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
