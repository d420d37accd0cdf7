package com.brarara.camerasdk;

import android.hardware.Camera;

/**
 * End of the focus before a back-camera shot: the picture is taken whether or not focus was found.
 */
class AutoFocusCallback implements Camera.AutoFocusCallback {
	final CameraActivity activity;

	AutoFocusCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (activity.cameraState == CameraState.FOCUSING) {
			activity.takePicture();
		} else {
			activity.setCameraState(CameraState.IDLE);
		}
	}
}
