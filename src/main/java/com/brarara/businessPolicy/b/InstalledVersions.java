package com.brarara.businessPolicy.b;

import android.content.Context;

public final class InstalledVersions {
	/** Push is on unless the policy switch "push" turned it off. */
	public static boolean isPushEnabled(Context context) {
		return ConfigPrefs.prefs(context).getBoolean("push", true);
	}
}
