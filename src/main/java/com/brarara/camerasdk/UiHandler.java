package com.brarara.camerasdk;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.LayoutRes;

/**
 * UI messages of the camera screen: 2 controls on, 4 controls off (shot under way), 6 the camera
 * could not be opened (dialog, then the screen closes), 7 delayed-shot countdown, 8 countdown
 * cancelled.
 */
class UiHandler extends Handler {
	final CameraActivity activity;

	UiHandler(CameraActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			activity.resumeCaptureUi();
			break;
		case 4:
			activity.hideCaptureUi();
			break;
		case 6:
			Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(LayoutRes.gycamera_open_camera_fail_dialog);
			dialog.setCancelable(false);
			dialog.findViewById(IdRes.gycamera_box_dialog_ok).setOnClickListener(new CloseCameraListener(activity));
			dialog.show();
			break;
		case 7:
			activity.cameraUi.showCancelDelay();
			activity.showTimerCountdown();
			break;
		case 8:
			activity.stopTimer();
			activity.cameraUi.hideCancelDelay();
			activity.setCameraState(CameraState.IDLE);
			break;
		}
	}
}
