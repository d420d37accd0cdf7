package com.brarara.library.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtil {
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Turns the bitmap by degrees and shrinks it (never enlarges) to the given width. */
	public static Bitmap scaleAndRotate(Bitmap bitmap, int width, int degrees) {
		int turnedWidth = degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
		float scale = Math.min(1f, (float) width / turnedWidth);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
