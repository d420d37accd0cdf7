/*
 * Finds the MediaStore image with the latest date taken and decodes it at reduced size. fetch
 * hands the result back through a one-element array, and the two getters give its content URI and
 * bitmap.
 */
package com.brarara.camerasdk;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images;

import java.io.IOException;
import java.io.InputStream;

/**
 * The newest photo of the MediaStore, small, for the gallery button.
 */
class Thumbnail {
	private final Uri uri;
	private final Bitmap bitmap;

	Thumbnail(Uri uri, Bitmap bitmap) {
		this.uri = uri;
		this.bitmap = bitmap;
	}

	/** 1 with out[0] filled, 0 when there is no readable photo. */
	static int fetch(ContentResolver resolver, Thumbnail[] out) throws IOException {
		// Only the id column is read. Photos sharing a date taken are ordered by the higher id
		// first, so the first row decides.
		Cursor c = resolver.query(Images.Media.EXTERNAL_CONTENT_URI, new String[] { Images.ImageColumns._ID }, null,
				null, Images.ImageColumns.DATE_TAKEN + " DESC, " + Images.ImageColumns._ID + " DESC");
		if (c == null) {
			return 0;
		}
		Uri uri;
		try {
			if (!c.moveToFirst()) {
				return 0;
			}
			// The row id is appended to the images collection URI, giving the content URI that is
			// opened below.
			uri = ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
		} finally {
			// The cursor is closed on both the early return and the normal path, before any
			// decoding starts.
			c.close();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 8 divides each side by 8, so a 4000x3000 photo decodes to 500x375.
		options.inSampleSize = 8;
		// A file that cannot be opened throws here, and the exception reaches the caller instead
		// of a 0 result.
		InputStream in = resolver.openInputStream(uri);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				return 0;
			}
			out[0] = new Thumbnail(uri, bitmap);
			return 1;
		} finally {
			CameraUtils.closeSilently(in);
		}
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	Uri getUri() {
		return uri;
	}
}
