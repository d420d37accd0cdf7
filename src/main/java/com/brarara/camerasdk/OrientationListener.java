package com.brarara.camerasdk;

import android.view.OrientationEventListener;

/**
 * Keeps the activity's device orientation (0/90/180/270) for the picture rotation and reports the
 * raw angle as roll; pitch and azimuth are not measured (0 and -1).
 */
class OrientationListener extends OrientationEventListener {
	final CameraActivity activity;
	final CameraEventListener listener;

	OrientationListener(CameraActivity activity, CameraEventListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}
		activity.deviceOrientation = (orientation + 45) / 90 * 90 % 360;
		listener.onOrientationChanged(0, orientation, -1);
	}
}
