/*
 * Decodes a picture behind a Uri in two passes: bounds only, then pixels at a power-of-two sample
 * size chosen against getScreenSize.
 */
package com.brarara.library.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.brarara.Logger;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
	/**
	 * Decodes the picture behind uri (content or file), halved as often as it stays at least
	 * the screen's size; null when it cannot be read.
	 */
	public static Bitmap decodeBitmap(Uri uri, Context context) {
		try {
			ContentResolver resolver = context.getContentResolver();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			InputStream in = resolver.openInputStream(uri);
			// With inJustDecodeBounds set no pixels are made, only outWidth and outHeight are
			// filled; the stream is spent, so a fresh one is opened for the real decode.
			BitmapFactory.decodeStream(in, null, opts);
			in.close();
			Point screen = getScreenSize(context);
			opts.inSampleSize = 1;
			// Doubles the sample while half the current size still covers the screen both ways:
			// 4320x7680 on a 1080x1920 screen goes 1, 2, 4 and stops, decoding 1080x1920.
			while (opts.outWidth / (opts.inSampleSize * 2) >= screen.x
					&& opts.outHeight / (opts.inSampleSize * 2) >= screen.y) {
				opts.inSampleSize *= 2;
			}
			opts.inJustDecodeBounds = false;
			in = resolver.openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
			in.close();
			return bitmap;
		} catch (IOException e) {
			Logger.error("ImageUtil", "decodeBitmap " + uri, e);
			return null;
		}
	}

	public static Point getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}
}
