package com.brarara.camerasdk.face;

import android.hardware.Camera;

import com.brarara.camerasdk.CameraActivity;

/**
 * Zooms the open camera to a position of the zoom bar (within the camera's range).
 */
public class ZoomController {
	final CameraActivity activity;

	public ZoomController(CameraActivity activity) {
		this.activity = activity;
	}

	public void setZoom(int pos) {
		Camera camera = activity.getCamera();
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		if (parameters.isZoomSupported()) {
			parameters.setZoom(Math.max(0, Math.min(pos, parameters.getMaxZoom())));
			camera.setParameters(parameters);
		}
	}
}
