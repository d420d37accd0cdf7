package com.brarara.albumsdk.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreHelper {
	/**
	 * Removes an image from the MediaStore: a file:// Uri by its path, any other Uri directly.
	 * Returns the number of rows deleted.
	 */
	public static int delete(ContentResolver resolver, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Images.Media.DATA + "=?", new String[] { uri.getPath() });
		}
		return resolver.delete(uri, null, null);
	}
}
