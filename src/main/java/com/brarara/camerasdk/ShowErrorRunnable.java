package com.brarara.camerasdk;

import com.brarara.albumsdk.StringResourceIds;
import com.brarara.albumsdk.ui.LoadingDialog;

/**
 * A photo could not be saved or opened: loading dialog off, error toast.
 */
class ShowErrorRunnable implements Runnable {
	final CameraActivity activity;

	ShowErrorRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoadingDialog.dismiss();
		CameraUtils.showToast(activity, StringResourceIds.gycamera_error_title);
	}
}
