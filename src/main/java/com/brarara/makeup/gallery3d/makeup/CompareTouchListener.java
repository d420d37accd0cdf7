/*
 * Works directly on ShareComparedActivity's imageView, original and result fields, which the
 * activity fills before attaching this listener.
 */
package com.brarara.makeup.gallery3d.makeup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the original while the picture is pressed, the result again on release.
 */
class CompareTouchListener implements View.OnTouchListener {
	final ShareComparedActivity activity;

	CompareTouchListener(ShareComparedActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.imageView.setImageBitmap(activity.original);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// CANCEL is treated like UP so an interrupted press still brings the result back.
			activity.imageView.setImageBitmap(activity.result);
		}
		// Returning true for DOWN is what keeps UP and CANCEL coming to this listener.
		return true;
	}
}
