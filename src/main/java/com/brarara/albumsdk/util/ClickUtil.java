package com.brarara.albumsdk.util;

import android.os.SystemClock;

public final class ClickUtil {
	private static long lastClick;

	/**
	 * True when the previous accepted click was less than interval ms ago; otherwise the click is
	 * accepted and its time kept.
	 */
	public static boolean isFastDoubleClick(long interval) {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClick < interval) {
			return true;
		}
		lastClick = now;
		return false;
	}
}
