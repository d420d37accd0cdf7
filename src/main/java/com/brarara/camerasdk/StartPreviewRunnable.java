package com.brarara.camerasdk;

/**
 * UI part of starting the preview: preview frame sized to the picture, flash switcher for this
 * camera, preview frames to the activity (face detector).
 */
class StartPreviewRunnable implements Runnable {
	final CameraActivity activity;

	StartPreviewRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateScreenLayout();
		activity.applyPreviewSettings(activity.cameraId, activity.cameraParameters);
		if (activity.camera != null) {
			activity.camera.setPreviewCallback(activity);
		}
	}
}
