package com.brarara.camerasdk;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Reserves the MediaStore row and title of the next picture before it is taken.
 */
class FileNamer {
	boolean finished;
	private Uri uri;
	private String title;

	void prepareUri(ContentResolver resolver, long dateTaken, int width, int height, int rotation) {
		if (rotation % 180 != 0) {
			int w = width;
			width = height;
			height = w;
		}
		title = CameraUtils.createJpegName(dateTaken);
		uri = CameraUtils.insertImage(resolver, title, dateTaken, width, height);
	}

	Uri getUri() {
		return uri;
	}

	String getTitle() {
		return title;
	}

	void finish() {
		finished = true;
	}
}
