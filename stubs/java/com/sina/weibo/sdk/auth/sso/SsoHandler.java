// Stand-in for the Weibo SDK (com.sina.weibo.sdk), with no Weibo app behind it.
// Sign-in: the Java system property "signin.account" names the one local account. authorize()
// answers at once: onComplete with a Bundle {"uid": <number from the account name>, "access_token",
// "expires_in"}, or onCancel when the property is not set. UsersAPI.show(uid) gives the user JSON.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	public SsoHandler(Activity activity) {
	}

	public void authorize(WeiboAuthListener listener) {
		String account = System.getProperty("signin.account");
		if (account == null || account.isEmpty()) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("uid", String.valueOf(uidOf(account)));
		values.putString("access_token", "token-" + account);
		values.putString("expires_in", "7776000");
		listener.onComplete(values);
	}

	/** authorize() never starts an activity here, so there is no result to deliver. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}

	/** Weibo user ids are numbers: the local account's id is derived from its name. */
	public static long uidOf(String account) {
		return account.hashCode() & 0x7fffffffL;
	}
}
