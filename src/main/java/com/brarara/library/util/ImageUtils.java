/*
 * Compresses a bitmap to JPEG bytes at quality 90 in memory, with no file written.
 */
package com.brarara.library.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
	/** JPEG bytes of the bitmap (quality 90). */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
