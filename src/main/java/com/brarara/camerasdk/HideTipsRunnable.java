/*
 * Cancels the activity's fade animation when one is set, then takes the first-use tip view out of
 * the layout.
 */
package com.brarara.camerasdk;

import android.view.View;

/**
 * Hides the first-use tip.
 */
class HideTipsRunnable implements Runnable {
	final CameraActivity activity;

	HideTipsRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.fadeAnimation != null) {
			activity.fadeAnimation.cancel();
		}
		activity.tipsView.setVisibility(View.GONE);
	}
}
