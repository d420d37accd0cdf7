package com.brarara.sdk.decorate.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brarara.library.detect.KeyPointDetector;
import com.brarara.makeup.MakeupController;
import com.brarara.sdk.decorate.DecorateActivity;

/**
 * Finds the photo's face key points (160 ints, x then y, laid out as KeyPointDetector says), or
 * null when there is no face. With manual points {left eye, right eye, mouth} the engine's layout
 * is moved and stretched so that its eyes and mouth sit on them; points that cannot be a face (the
 * right eye not right of the left one, the mouth not below the eyes) give null.
 */
public class ScanTask extends AsyncTask<Bitmap, Void, int[]> {
	final DecorateActivity activity;
	final int[] manualPoints;

	public ScanTask(DecorateActivity activity) {
		this(activity, null);
	}

	public ScanTask(DecorateActivity activity, int[] manualPoints) {
		this.activity = activity;
		this.manualPoints = manualPoints;
	}

	@Override
	protected int[] doInBackground(Bitmap... bitmaps) {
		int[] points = new int[160];
		boolean found;
		synchronized (KeyPointDetector.class) {
			found = KeyPointDetector.detect(bitmaps[0]);
			KeyPointDetector.getKeyPoints(points);
		}
		if (manualPoints == null) {
			return found ? points : null;
		}
		int[] m = manualPoints;
		int[] s = MakeupController.seeds(points);
		float sx = (float) (m[2] - m[0]) / (s[2] - s[0]);
		float sy = (m[5] - (m[1] + m[3]) / 2f) / (s[5] - (s[1] + s[3]) / 2f);
		if (sx <= 0 || sy <= 0) {
			return null;
		}
		for (int i = 0; i < points.length; i += 2) {
			points[i] = Math.round((m[0] + m[2]) / 2f + (points[i] - (s[0] + s[2]) / 2f) * sx);
			points[i + 1] = Math.round((m[1] + m[3]) / 2f + (points[i + 1] - (s[1] + s[3]) / 2f) * sy);
		}
		return points;
	}

	@Override
	protected void onPostExecute(int[] points) {
		activity.onFeaturePointsDetected(points);
	}
}
