/*
 * Turns the Weibo SDK's response text into a PlatformProfile and posts it as message 2 with arg1
 * 1; failures here are only shown as toasts and post no handler message.
 */
package com.brarara.mycenter.app.account;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarara.Logger;
import com.brarara.mycenter.oauth.sina.weibo.PlatformProfile;
import com.brarara.mycenter.oauth.sina.weibo.WeiboErrorInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class WeiboRequestListener implements RequestListener {

	final LoginActivity loginActivity;

	WeiboRequestListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onComplete(String s) {
		// An empty or null response is ignored; text that does not parse into a profile is shown
		// raw in a long toast.
		if (!TextUtils.isEmpty(s)) {
			Logger.log("LoginActivity", s);
			PlatformProfile profile = PlatformProfile
					.parse(s);
			if (profile != null) {
				Logger.log("LoginActivity", profile.toString());
				Message msg = loginActivity.handler
						.obtainMessage(2);
				msg.obj = profile;
				msg.arg1 = 1;

				loginActivity.handler.sendMessage(msg);
			} else {
				Toast.makeText(loginActivity, s, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Logger.log("LoginActivity", e.getMessage());
		// The exception message is parsed into WeiboErrorInfo, and its toString is the text the
		// user sees.
		WeiboErrorInfo info = WeiboErrorInfo
				.parse(e.getMessage());
		Toast.makeText(loginActivity,
				info.toString(), Toast.LENGTH_LONG).show();
	}
}
