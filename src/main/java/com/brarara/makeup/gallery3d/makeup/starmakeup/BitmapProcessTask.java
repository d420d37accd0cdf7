/*
 * Initialises and runs the key-point detector on a worker thread, then on the main thread passes
 * the points to the activity or ends its progress dialog with a toast.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brarara.ToastUtil;
import com.brarara.library.detect.KeyPointDetector;

/**
 * Finds the face's key points on the photo's ARGB copy (the second bitmap) in the background.
 */
class BitmapProcessTask extends AsyncTask<Bitmap, Void, Boolean> {
	final StarModuleMakeupActivity activity;

	BitmapProcessTask(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Bitmap... bitmaps) {
		KeyPointDetector.init(activity);
		// A null second bitmap counts as no face, so detect is not called on it; the first bitmap
		// is ignored.
		return bitmaps[1] != null && KeyPointDetector.detect(bitmaps[1]);
	}

	@Override
	protected void onPostExecute(Boolean found) {
		if (found) {
			int[] points = new int[160];
			KeyPointDetector.getKeyPoints(points);
			activity.onKeyPositionsReady(points);
		} else {
			activity.showProgressDoingDialog(false);
			ToastUtil.show(activity, "未检测到人脸", 2000);
		}
	}
}
