// Stand-in for an obfuscated internal logger of the Umeng push SDK.
package com.umeng.message.proguard;

import android.util.Log;

public class bd {
	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
