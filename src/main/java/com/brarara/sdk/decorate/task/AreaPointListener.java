package com.brarara.sdk.decorate.task;

import android.graphics.Bitmap;

/**
 * Receives a decoration image sized for the photo and its area {left, top, width, height} in the
 * photo's pixels (a null image with an empty area when the item could not be loaded).
 */
public interface AreaPointListener {
	void onAreaPoint(Bitmap decoration, int[] area);
}
