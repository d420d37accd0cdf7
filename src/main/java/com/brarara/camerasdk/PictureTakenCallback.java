package com.brarara.camerasdk;

import android.hardware.Camera;

/**
 * Receives the JPEG: a caller waiting for the photo (goto screen, EXTRA_OUTPUT, system camera
 * request) gets it at once, otherwise the photo is saved in the app and review mode follows.
 */
class PictureTakenCallback implements Camera.PictureCallback {
	final CameraActivity activity;

	PictureTakenCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (activity.hasGotoPath() || activity.outputUri != null || CameraUtils.isSystemCamera(activity)) {
			activity.saveCapturedPicture(data, camera, activity.lastLocation);
		} else {
			activity.onPictureTaken(data, camera, activity.lastLocation);
		}
	}
}
