package com.brarara.library.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Counts each entry by its bitmap's byte size.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
	BitmapLruCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}
}
