package com.brarara.camerasdk.face.filter;

/**
 * Stand-in for the native face-frame overlay of the camera preview: it keeps the settings and state
 * it is given and the last frame, and draws nothing (the detector stand-in finds no faces).
 */
public class FaceFilter {
	FaceFilterListener listener;
	int cameraId;
	boolean filterEnabled, drawEnabled;
	FaceFilterState state = FaceFilterState.INIT;
	byte[] frame;

	public void attach(FaceFilterListener listener) {
		this.listener = listener;
	}

	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	public void setFilterEnabled(boolean enabled) {
		filterEnabled = enabled;
	}

	public void setDrawEnabled(boolean enabled) {
		drawEnabled = enabled;
	}

	public void setState(FaceFilterState state) {
		this.state = state;
	}

	public void setFrame(byte[] frame) {
		this.frame = frame;
	}
}
