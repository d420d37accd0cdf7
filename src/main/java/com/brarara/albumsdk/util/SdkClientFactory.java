package com.brarara.albumsdk.util;

import android.content.Context;

import com.brarara.albumsdk.app.AlbumApp;
import com.brarara.albumsdk.app.SdkClient;

public final class SdkClientFactory {
	/**
	 * Returns null when the application does not host the album (is no AlbumApp).
	 */
	public static SdkClient create(Context context) {
		return context.getApplicationContext() instanceof AlbumApp ? new SdkClient() : null;
	}
}
