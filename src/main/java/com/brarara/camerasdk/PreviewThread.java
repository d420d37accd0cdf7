package com.brarara.camerasdk;

import android.hardware.Camera;

import com.brarara.Logger;

/**
 * Opens the chosen camera off the UI thread and starts the preview; a camera that cannot be opened
 * brings up the open-failure dialog (message 6).
 */
class PreviewThread extends Thread {
	final CameraActivity activity;
	private volatile boolean cancelled;

	PreviewThread(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Camera camera = CameraActivity.openCamera(activity, activity.cameraId);
			if (camera == null) {
				activity.uiHandler.sendEmptyMessage(6);
				return;
			}
			activity.camera = camera;
			CameraUtils.configureCamera(camera, false);
			activity.cameraParameters = camera.getParameters();
			if (!cancelled) {
				activity.startPreview();
			}
		} catch (RuntimeException e) {
			Logger.error(CameraActivity.logTag, "open camera " + activity.cameraId, e);
			activity.uiHandler.sendEmptyMessage(6);
		}
	}

	void cancel() {
		cancelled = true;
	}
}
