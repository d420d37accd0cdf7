/*
 * LRU cache of bitmaps that measures its size in bytes and recycles each bitmap it drops. A
 * 100x100 ARGB_8888 bitmap, for example, has 400 row bytes times 100 rows, so it counts 40000
 * against maxSize. Callers must not draw a bitmap after its key is evicted, removed or
 * overwritten.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.brarara.Logger;

class ThumbnailBitmapCache extends LruCache<String, Bitmap> {
	final StarModuleMakeupActivity activity;

	ThumbnailBitmapCache(StarModuleMakeupActivity activity,
			int maxSize) {
		super(maxSize);
		this.activity = activity;
	}

	/**
	 * LruCache calls this on eviction, on remove and when put replaces a value. All of these end
	 * in onEntryRemoved.
	 */
	protected void entryRemoved(boolean evicted, String key,
			Bitmap oldValue, Bitmap newValue) {
		onEntryRemoved(evicted, key,
				oldValue, newValue);
	}

	public int sizeOf(String key, Bitmap value) {
		return measureBitmap(key, value);
	}

	public int measureBitmap(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	protected void onEntryRemoved(boolean evicted, String key,
			Bitmap oldValue, Bitmap newValue) {
		// Recycles the old bitmap in every case, including replacement by put. A null newValue
		// means the entry was dropped, and remove is then called again for that key.
		if (!oldValue.isRecycled()) {
			oldValue.recycle();
			Logger.log("-----------------", "mMemoryCache recycle key = "
					+ key + " ; isRecycled = "
					+ oldValue.isRecycled());
		}
		if (newValue == null)
			remove(key);
	}
}
