package com.brarara.makeup;

import android.content.DialogInterface;
import android.view.View;

import com.brarara.library.IdRes;

/**
 * Confirm hands the markers to the callback; back, or cancelling the dialog, cancels the locate.
 */
class LocateClickListener implements View.OnClickListener, DialogInterface.OnCancelListener {
	final MakeupController controller;

	LocateClickListener(MakeupController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.gy_manual_adjust_confirm_btn) {
			controller.callback.onPointsAdjusted(controller.locateView.getPoints());
		} else {
			controller.dialog.cancel();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		controller.callback.onCancel();
	}
}
