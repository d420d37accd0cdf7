/*
 * Replaces the placeholder "code" in the version view's text with this package's versionName from
 * the package manager; any failure, including a null versionName that makes replace throw, is
 * logged and the text is left unchanged.
 */
package com.brarara.mycenter.app.settings;

import android.content.pm.PackageInfo;
import android.util.Log;

class VersionTextRunnable implements Runnable {
	
	final SettingsCenterActivity activity;
	
	VersionTextRunnable(SettingsCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			String versionName = info.versionName;
			activity.codeView.setText(activity.codeView.getText().toString()
					.replace("code", versionName));
		} catch (Throwable t) {
			Log.e("SettingActivity", "currentCode.post(new Runnable()", t);
		}
	}
}
