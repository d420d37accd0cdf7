package com.brarara.camerasdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Face-filter messages: 333 (capture check) opens the filter, 334 hands it a preview frame.
 */
class FrameHandler extends Handler {
	final CameraActivity activity;

	FrameHandler(CameraActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 333) {
			activity.onFaceFilterOpen(activity.faceFilterState);
		} else if (msg.what == 334) {
			activity.onFaceFilterUpdate(activity.faceFilterState, (byte[]) msg.obj);
		}
	}
}
