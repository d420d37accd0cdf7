package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;

import com.brarara.ToastUtil;

/**
 * The base look's result becomes the photo that the looks are applied to (36 applies the current
 * one); a failure ends the progress with a toast.
 */
class CombineCallback implements ResultCallback {
	final StarModuleMakeupActivity activity;

	CombineCallback(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyPositionsReady(int[] keyPositions) {
	}

	@Override
	public void onLookApplied(Bitmap result) {
		if (result != null) {
			activity.photoBitmap = result;
			activity.handler.sendEmptyMessage(36);
		} else {
			activity.showProgressDoingDialog(false);
			ToastUtil.show(activity, "上妆失败", 2000);
		}
	}
}
