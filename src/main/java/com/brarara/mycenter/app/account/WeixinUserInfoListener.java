/*
 * Last Weixin step: parses the user-info JSON into a UserProfile and posts it as message 2 with
 * arg1 4, the Weixin case of onLoginResult.
 */
package com.brarara.mycenter.app.account;

import android.os.Message;

import com.android.volley.Response.Listener;
import com.brarara.mycenter.oauth.tencent.weixin.UserProfile;

import org.json.JSONObject;

class WeixinUserInfoListener implements Listener {

	final WeixinTokenListener tokenListener;

	WeixinUserInfoListener(WeixinTokenListener tokenListener) {
		this.tokenListener = tokenListener;
	}

	@Override
	public void onResponse(Object response) {
		parseUserInfo((JSONObject) response);
	}

	/**
	 * @category 解析用户信息
	 */
	public void parseUserInfo(JSONObject json) {
		// A null reply or a profile that fails to parse sends no message at all.
		if (json != null) {
			UserProfile profile = UserProfile.parse(json);
			if (profile != null) {
				Message msg = tokenListener.loginActivity.handler
						.obtainMessage(2);
				msg.obj = profile;
				msg.arg1 = 4;
				tokenListener.loginActivity.handler.sendMessage(msg);
			}
		}
	}
}
