package com.brarara.camerasdk.face.filter;

/**
 * Steps of the face-frame overlay: set up, view added, frame update, torn down.
 */
public enum FaceFilterState {
	INIT, ADD_VIEW, UPDATE, DISTORY
}
