package com.brarara.makeupshow.makeup.module;

import android.view.MotionEvent;
import android.view.View;

class CompareTouchListener implements View.OnTouchListener {

	final CommentMakeUpModule owner;

	CompareTouchListener(CommentMakeUpModule module) {
		owner = module;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Only the press is consumed; the original image shows while pressed
		boolean handled = true;
		// Any other action returns false and leaves the image as it is.
		switch (event.getAction()) {
		default:
			handled = false;
			break;

		case MotionEvent.ACTION_DOWN:
			owner.activity.getImageView().setImageBitmap(
					owner.activity.getOriginalBitmap());
			owner.compareButton.setPressed(true);

			break;
		// On release, shows sourceBitmap if it is set, otherwise the activity's current bitmap.
		case MotionEvent.ACTION_UP:
			if (owner.sourceBitmap == null) {
				owner.activity.getImageView().setImageBitmap(
						owner.activity.getCurrentBitmap());
			} else {
				owner.activity.getImageView().setImageBitmap(owner.sourceBitmap);
			}
			owner.compareButton.setPressed(false);
			handled = false;
			break;
		}
		return handled;
	}
}
