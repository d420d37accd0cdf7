package com.brarara.mycenter.app.account;

import com.a.a.a.b.b.e;
import com.brarara.Logger;
import com.brarara.library.asycnphoto.UploadCallback;

/** The avatar upload's outcome: the stored picture's URL becomes the head URL and the user is saved. */
class AvatarUploadCallback implements UploadCallback {

	final EditAccountActivity activity;

	AvatarUploadCallback(EditAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.editingUser.headUrl = result;
		activity.saveUser();
	}

	@Override
	public void onError(e error) {
		Logger.log("EditAccountActivity", "upload failed: " + error);
		activity.handler.sendEmptyMessage(4);
	}
}
