package com.brarara.camerasdk;

import android.view.View;

/**
 * OK of the open-failure dialog: the camera screen closes.
 */
class CloseCameraListener implements View.OnClickListener {
	final CameraActivity activity;

	CloseCameraListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
