package com.brarara.camerasdk.face.filter;

/**
 * Stand-in for the native face-frame overlay of the camera preview: with the detector stand-in
 * switched off there are no faces to frame, so it draws nothing and its settings have no effect.
 */
public class FaceFilter {
	public void attach(FaceFilterListener listener) {
	}

	public void setCameraId(int cameraId) {
	}

	public void setFilterEnabled(boolean enabled) {
	}

	public void setDrawEnabled(boolean enabled) {
	}

	public void setState(FaceFilterState state) {
	}

	public void setFrame(byte[] frame) {
	}
}
