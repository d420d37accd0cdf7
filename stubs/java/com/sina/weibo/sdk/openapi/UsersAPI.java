// Stand-in for the Weibo SDK's users API: describes the signed-in local account ("signin.account").
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
	public UsersAPI(Context context) {
	}

	/**
	 * Answers at once on the calling thread; the Weibo SDK instead asks its server asynchronously.
	 */
	public void show(long uid, RequestListener listener) {
		String account = System.getProperty("signin.account");
		if (account == null || SsoHandler.uidOf(account) != uid) {
			listener.onWeiboException(new WeiboException("{\"error\":\"User does not exists!\",\"error_code\":20003}"));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("id", uid).put("idstr", String.valueOf(uid))
					.put("screen_name", account).put("name", account).toString());
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
		}
	}
}
