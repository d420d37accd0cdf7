package com.brarara.mycenter.oauth.tencent.qq;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ sign-in: logs in through the SDK, then reads the user's profile JSON and hands it to the
 * caller's listener. The session's token (open id) stays here for the profile.
 */
public class QqLogin {
	static final String APP_ID = "100000000";
	static Tencent tencent;

	public static void init(Activity activity) {
		tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
	}

	public static void loginQq(Activity activity, IUiListener listener) {
		tencent.login(activity, "all", new QqAuthListener(activity, listener));
	}

	public static QQToken getToken() {
		return tencent == null ? null : tencent.getQQToken();
	}

	public static void clear(Context context) {
		if (tencent != null) {
			tencent.logout(context);
		}
	}
}
