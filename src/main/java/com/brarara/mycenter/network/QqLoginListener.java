/*
 * Parses the server reply to a QQ login. When the reply carries user data, that user becomes the
 * only one stored locally through the owning UserBusiness. The callback receives the parsed
 * result, or the general error.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.vo.UserVo;

import org.json.JSONObject;

class QqLoginListener implements Response.Listener {
	final UserBusiness owner;
	final ResultCallback callback;

	QqLoginListener(UserBusiness business,
			ResultCallback resultCallback) {
		this.owner = business;
		this.callback = resultCallback;
	}

	@Override
	public void onResponse(Object response) {
		parseQqLogin((JSONObject) response);
	}

	/**
	 * A null response gives the general error. A non-success result, or a success without user
	 * data, is passed through without touching local data.
	 */
	public void parseQqLogin(JSONObject object) {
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
				// QqLoginTypeToken supplies the UserVo type, so the data part is deserialized into
				// that class.
				userVo = (UserVo) result
						.getData(new QqLoginTypeToken(this).getType());
				if (userVo != null) {
					entry = userVo.convert();
					// Clearing before inserting leaves only this user stored. If the insert throws
					// after the clear, no user remains and the general error is reported.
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
