package com.brarara.camerasdk;

import android.hardware.Camera;

import com.brarara.Logger;

/**
 * Passed to takePicture only while the shutter-sound setting is on: its presence makes the camera
 * play the shutter sound.
 */
class ShutterCallback implements Camera.ShutterCallback {
	final CameraActivity activity;

	ShutterCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShutter() {
		Logger.d(CameraActivity.logTag, "shutter");
	}
}
