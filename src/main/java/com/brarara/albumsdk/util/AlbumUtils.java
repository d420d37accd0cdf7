package com.brarara.albumsdk.util;

import android.content.Context;

public final class AlbumUtils {
	private static float pixelDensity = -1f;

	/**
	 * Reads the screen density once per process, for sizes the album computes in dp.
	 */
	public static void init(Context context) {
		if (pixelDensity < 0) {
			pixelDensity = context.getResources().getDisplayMetrics().density;
		}
	}
}
