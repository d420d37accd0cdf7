package com.brarara.camerasdk;

/**
 * States of the camera screen: no preview, ready to shoot, focusing before a shot, a shot under
 * way, changing lens.
 */
enum CameraState {
	PREVIEW_STOPPED, IDLE, FOCUSING, SNAPSHOT_IN_PROGRESS, SWITCHING_CAMERA
}
