/*
 * Forwards the album SDK's log calls to the app Logger at debug level.
 */
package com.brarara.albumsdk.util;

import com.brarara.Logger;

public final class LogUtil {
	public static void log(String tag, String msg) {
		Logger.log(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Logger.debug(tag, msg);
	}
}
