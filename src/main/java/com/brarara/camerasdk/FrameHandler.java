package com.brarara.camerasdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Face-filter messages: the capture check (messageCaptureCheck) opens the filter, a face frame
 * (messageFaceFrame) hands it a preview frame.
 */
class FrameHandler extends Handler {
	final CameraActivity activity;

	FrameHandler(CameraActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.messageCaptureCheck) {
			activity.onFaceFilterOpen(activity.faceFilterState);
		} else if (msg.what == activity.messageFaceFrame) {
			activity.onFaceFilterUpdate(activity.faceFilterState, (byte[]) msg.obj);
		}
	}
}
