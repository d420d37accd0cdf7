// Stand-in for the QQ SDK (com.tencent.tauth), with no QQ app behind it.
// Sign-in: the Java system property "signin.account" names the one local account. login() answers
// at once: onComplete with {"ret":0,"openid":<account>,"access_token":..,"expires_in":..}, or
// onCancel when the property is not set. com.tencent.connect.UserInfo then gives the user JSON.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String account = System.getProperty("signin.account");
		if (account == null || account.isEmpty()) {
			listener.onCancel();
			return 0;
		}
		token.setOpenId(account);
		token.setAccessToken("token-" + account, "7776000");
		try {
			listener.onComplete(new JSONObject().put("ret", 0).put("openid", account)
					.put("access_token", token.getAccessToken()).put("expires_in", 7776000));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
		return 0;
	}

	public void logout(Context context) {
		token.setOpenId(null);
		token.setAccessToken(null, null);
	}

	public QQToken getQQToken() {
		return token;
	}

	/** login() never starts an activity here, so there is no result to deliver. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}
}
