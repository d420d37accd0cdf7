package com.brarara.camerasdk.face.filter;

/**
 * Told when face detection starts or stops and how many faces it sees.
 */
public interface FaceFilterListener {
	void onFaceDetectChanged(boolean open, int faces, int msg);
}
