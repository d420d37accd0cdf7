/*
 * Receives the QQ SDK login outcome: error and cancel post message 3, while a completed login
 * becomes a SocialProfile tagged with the QQ token and posted as message 2 with arg1 3.
 */
package com.brarara.mycenter.app.account;

import android.os.Message;

import com.brarara.Logger;
import com.brarara.mycenter.oauth.tencent.qq.QqLogin;
import com.brarara.mycenter.oauth.tencent.qq.SocialProfile;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUiListener implements IUiListener {

	final LoginActivity loginActivity;

	QqUiListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onError(UiError error) {
		loginActivity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onComplete(Object obj) {
		if (obj != null) {
			// The SDK result is cast to JSONObject and parsed again from its string form; a null
			// result or a failed parse posts message 5 instead.
			JSONObject jsonObject = (JSONObject) obj;
			Logger.log("LoginActivity", jsonObject.toString());
			SocialProfile me = SocialProfile
					.parse(jsonObject.toString());
			// The progress dialog opens before the parse result is checked, so it also shows on
			// the message 5 path.
			loginActivity.showProgressDoingDialog(true);
			if (me == null) {
				loginActivity.handler.sendEmptyMessage(5);
			} else {
				me.source = QqLogin.getToken();
				Message msg = loginActivity.handler
						.obtainMessage(2);
				msg.obj = me;
				msg.arg1 = 3;
				loginActivity.handler.sendMessage(msg);
			}
		} else {
			loginActivity.handler.sendEmptyMessage(5);
		}
	}

	@Override
	public void onCancel() {
		loginActivity.handler.sendEmptyMessage(3);
	}
}
