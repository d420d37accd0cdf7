package com.brarara.mycenter.oauth.tencent.qq;

import android.app.Activity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** After login, asks for the signed-in user's profile; errors and cancel go to the caller. */
class QqAuthListener implements IUiListener {
	final Activity activity;
	final IUiListener listener;

	QqAuthListener(Activity activity, IUiListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onComplete(Object response) {
		new UserInfo(activity, QqLogin.tencent.getQQToken()).getUserInfo(listener);
	}

	@Override
	public void onError(UiError error) {
		listener.onError(error);
	}

	@Override
	public void onCancel() {
		listener.onCancel();
	}
}
