package com.brarara.mycenter.oauth.sina.weibo;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Weibo sign-in: authorizes through the SDK's SsoHandler, then reads the user's profile JSON and
 * hands it to the caller's listener.
 */
public class LoginStore {
	static SsoHandler ssoHandler;

	public static void init(Activity activity) {
		ssoHandler = new SsoHandler(activity);
	}

	public static void loginWeibo(Activity activity, RequestListener listener) {
		ssoHandler.authorize(new WeiboAuthCallback(activity, listener));
	}

	public static SsoHandler getSsoHandler() {
		return ssoHandler;
	}

	/** Ends the Weibo session; the next login authorizes again. */
	public static void clear(Context context) {
		ssoHandler = null;
	}
}
