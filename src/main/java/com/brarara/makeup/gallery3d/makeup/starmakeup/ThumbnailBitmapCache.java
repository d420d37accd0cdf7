package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.brarara.Logger;

class ThumbnailBitmapCache extends LruCache<String, Bitmap> {
	final StarModuleMakeupActivity activity;

	ThumbnailBitmapCache(StarModuleMakeupActivity paramStarModelMakeupActivity,
			int paramInt) {
		super(paramInt);
		activity = paramStarModelMakeupActivity;
	}

	protected void entryRemoved(boolean paramBoolean, String paramString,
			Bitmap paramBitmap1, Bitmap paramBitmap2) {
		onEntryRemoved(paramBoolean, (String) paramString,
				(Bitmap) paramBitmap1, (Bitmap) paramBitmap2);
	}

	/**
	 * Counts bytes, rowBytes * height. For example, 200x100 RGB_565 is 400 * 100 = 40000, so the
	 * constructor size is bytes too.
	 */
	public int sizeOf(String paramString, Bitmap paramBitmap) {
		return measureBitmap(paramString, paramBitmap);
	}

	public int measureBitmap(String paramString, Bitmap paramBitmap) {
		return paramBitmap.getRowBytes() * paramBitmap.getHeight();
	}

	/**
	 * Every evicted, removed or replaced value is recycled here. Any reference kept outside the
	 * cache becomes unusable then.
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
