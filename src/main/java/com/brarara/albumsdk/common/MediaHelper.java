package com.brarara.albumsdk.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes captured pictures into their MediaStore rows.
 */
public final class MediaHelper {
	/**
	 * Makes sure the camera folder (DCIM/Camera) exists before pictures are saved.
	 */
	public static void init(Context context) {
		new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
	}

	/**
	 * Writes the picture to uri: the bitmap as JPEG when given (it is already upright, so the row's
	 * orientation becomes 0), else the jpeg bytes. Then updates the row's title, orientation, size and location.
	 */
	public static void saveImage(ContentResolver resolver, Uri uri, String title, Location location, int orientation,
			byte[] jpeg, int width, int height, boolean recycle, Bitmap bitmap) throws IOException {
		OutputStream out = resolver.openOutputStream(uri);
		try {
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
				orientation = 0;
			} else {
				out.write(jpeg);
			}
		} finally {
			out.close();
			if (recycle && bitmap != null) {
				bitmap.recycle();
			}
		}
		ContentValues values = new ContentValues();
		values.put(ImageColumns.TITLE, title);
		values.put(ImageColumns.ORIENTATION, orientation);
		values.put(ImageColumns.WIDTH, width);
		values.put(ImageColumns.HEIGHT, height);
		if (location != null) {
			values.put(ImageColumns.LATITUDE, location.getLatitude());
			values.put(ImageColumns.LONGITUDE, location.getLongitude());
		}
		resolver.update(uri, values, null, null);
	}

	public static void deleteImage(ContentResolver resolver, Uri uri) {
		resolver.delete(uri, null, null);
	}
}
