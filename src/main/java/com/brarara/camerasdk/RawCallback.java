package com.brarara.camerasdk;

import android.hardware.Camera;

import com.brarara.Logger;

/**
 * Raw picture data of a shot (often none); only logged.
 */
class RawCallback implements Camera.PictureCallback {
	final CameraActivity activity;

	RawCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Logger.d(CameraActivity.logTag, "raw picture " + (data == null ? 0 : data.length));
	}
}
