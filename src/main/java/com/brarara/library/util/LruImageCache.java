package com.brarara.library.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * App-wide memory cache of decoded bitmaps by key, sized to an eighth of the heap.
 */
public class LruImageCache {
	private static LruImageCache instance;
	private final LruCache<String, Bitmap> cache;

	private LruImageCache() {
		cache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public static synchronized LruImageCache getInstance() {
		if (instance == null) {
			instance = new LruImageCache();
		}
		return instance;
	}

	public Bitmap getBitmap(String key) {
		return cache.get(key);
	}

	public void putBitmap(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}
}
