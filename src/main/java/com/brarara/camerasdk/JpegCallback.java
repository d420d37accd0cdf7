package com.brarara.camerasdk;

import android.hardware.Camera;

import com.brarara.Logger;

/**
 * A picture callback that only logs; the JPEG itself goes to the activity's pictureCallback.
 */
class JpegCallback implements Camera.PictureCallback {
	final CameraActivity activity;

	JpegCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Logger.d(CameraActivity.logTag, "jpeg " + (data == null ? 0 : data.length));
	}
}
