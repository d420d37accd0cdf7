package com.brarara.camerasdk.face;

import android.hardware.Camera;

import com.brarara.camerasdk.CameraActivity;

/**
 * Stand-in for the native face/smile detector of the camera: it is switched off (isEnabled false,
 * mode 0), so no preview frame is examined and no automatic shot is taken.
 */
public class FaceDetector {
	public FaceDetector(CameraActivity activity) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public boolean isEnabled() {
		return false;
	}

	public int getMode() {
		return 0;
	}

	public void restore() {
	}

	public void onPreviewFrame(byte[] data, Camera camera) {
	}
}
