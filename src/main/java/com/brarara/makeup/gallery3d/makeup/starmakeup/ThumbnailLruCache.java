package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.brarara.Logger;

class ThumbnailLruCache extends LruCache<String, Bitmap> {

	final StarModuleMakeupActivity activity;

	ThumbnailLruCache(StarModuleMakeupActivity activity, int paramInt) {
		super(paramInt);
		this.activity = activity;
	}

	protected void entryRemoved(boolean paramBoolean, String paramString,
			Bitmap paramBitmap1, Bitmap paramBitmap2) {
		onEntryRemoved(paramBoolean, (String) paramString,
				(Bitmap) paramBitmap1, (Bitmap) paramBitmap2);
	}

	/**
	 * Size is in bytes, so maxSize is a byte budget; for example, 100x100 ARGB_8888 is 400 row
	 * bytes * 100 = 40000.
	 */
	public int sizeOf(String paramString, Bitmap paramBitmap) {
		return measureBitmap(paramString, paramBitmap);
	}

	public int measureBitmap(String paramString, Bitmap paramBitmap) {
		return paramBitmap.getRowBytes() * paramBitmap.getHeight();
	}

	/**
	 * The old bitmap is recycled whenever an entry leaves the cache, so callers must not draw a
	 * bitmap after it leaves.
	 */
	protected void onEntryRemoved(boolean paramBoolean, String paramString,
			Bitmap paramBitmap1, Bitmap paramBitmap2) {
		if (!paramBitmap1.isRecycled()) {
			paramBitmap1.recycle();
			Logger.log("-----------------", "mMemoryCache recycle key = "
					+ paramString + " ; isRecycled = "
					+ paramBitmap1.isRecycled());
		}
		if (paramBitmap2 == null)
			remove(paramString);
	}
}
