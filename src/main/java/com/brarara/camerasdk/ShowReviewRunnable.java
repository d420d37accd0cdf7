package com.brarara.camerasdk;

import android.view.View;

import com.brarara.albumsdk.IdRes;

/**
 * After an in-app shot: review mode (back/save bar on top, beauty/makeup/decorate bar below, the
 * shot frozen on the preview) and the gallery button shows the new photo.
 */
class ShowReviewRunnable implements Runnable {
	final CameraActivity activity;

	ShowReviewRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.isSaving = true;
		activity.cameraUi.hideBeautyBar();
		activity.findViewById(IdRes.gycamera_switch_topbar).setVisibility(View.VISIBLE);
		activity.findViewById(IdRes.gycamera_switch_bottombar).setVisibility(View.VISIBLE);
		activity.cameraUi.loadThumbnail();
	}
}
