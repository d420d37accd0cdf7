// Stand-in for the QQ SDK's user-info call: describes the signed-in local account.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token.getOpenId() == null) {
			listener.onError(new UiError(100030, "not signed in", null));
			return;
		}
		try {
			// Answers synchronously with the openid as nickname; the QQ SDK queries its server
			// instead.
			listener.onComplete(new JSONObject().put("ret", 0).put("msg", "").put("nickname", token.getOpenId()));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
	}
}
