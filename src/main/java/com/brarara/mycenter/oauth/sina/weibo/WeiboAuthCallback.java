/*
 * Bridges the Weibo SDK's authorization callback to a profile fetch. The uid from the
 * authorization bundle is passed to UsersAPI.show, and the caller's RequestListener then gets
 * either the profile reply or the SDK error.
 */
package com.brarara.mycenter.oauth.sina.weibo;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

/** After authorization, asks the users API for the signed-in user's profile. */
class WeiboAuthCallback implements WeiboAuthListener {
	final Activity activity;
	final RequestListener listener;

	WeiboAuthCallback(Activity activity, RequestListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onComplete(Bundle values) {
		// The uid arrives as a string and is parsed to a long; a missing or non-numeric uid throws
		// here.
		new UsersAPI(activity).show(Long.parseLong(values.getString("uid")), listener);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		listener.onWeiboException(e);
	}

	/**
	 * Cancelling is swallowed, so the caller's listener hears nothing in that case.
	 */
	@Override
	public void onCancel() {
	}
}
