/*
 * Handles the login reply for uploadProfile. On success the data is read as a UserVo and converted
 * to a UserEntry whose nickname is overwritten with the uploaded profile's. The user table is then
 * cleared and this entry stored, and the callback gets the server result. A failed result is
 * passed on unchanged, while a null reply or any exception gives the general error result.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.oauth.tencent.weixin.UserProfile;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.vo.UserVo;

import java.lang.reflect.Type;

import org.json.JSONObject;

class WeixinLoginListener implements Response.Listener<JSONObject> {
	final ResultCallback cb;
	final UserProfile profile;
	final UserBusiness business;

	WeixinLoginListener(UserBusiness business, UserProfile profile, ResultCallback cb) {
		this.business = business;
		this.profile = profile;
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
					Type type = new WeixinLoginTypeToken(this).getType();
					UserVo userVo = (UserVo) result.getData(type);
					// A success reply with null data stores nothing but still calls back.
					if (userVo != null) {
						UserEntry entry = userVo.convert();
						entry.nickname = profile.nickname;//保留本地昵称

						business.deleteAll();
						business.insertOrReplace(entry);//更新用户资料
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
