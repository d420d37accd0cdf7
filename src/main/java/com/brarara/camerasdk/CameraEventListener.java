package com.brarara.camerasdk;

/**
 * Events of the camera screen's helpers: device orientation, pinch scale, zoom bar and a changed
 * setting (key of the "com.brarara.gycamera" preferences).
 */
interface CameraEventListener {
	void onOrientationChanged(int pitch, int roll, int azimuth);

	void onScaleChanged(int scale);

	void onZoomScrolled(int pos);

	void onPreferenceChanged(String key);
}
