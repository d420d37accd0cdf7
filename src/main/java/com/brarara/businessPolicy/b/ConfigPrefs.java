package com.brarara.businessPolicy.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Policy switches and counters, kept in the preferences file "business_policy".
 */
public final class ConfigPrefs {
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("business_policy", Context.MODE_PRIVATE);
	}

	/** The launcher icon is offered until it has been created once (count "appicon"). */
	public static boolean isAppiconEnabled(Context context) {
		return prefs(context).getInt("appicon", 0) < 1;
	}

	/** The outside launcher SDK runs only when the policy switch "lqsdk" is on; off by default. */
	public static boolean isLqsdkEnabled(Context context) {
		return prefs(context).getBoolean("lqsdk", false);
	}

	public static void incrementCount(Context context, String key) {
		SharedPreferences prefs = prefs(context);
		prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
	}
}
