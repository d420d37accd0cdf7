package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.net.Uri;

import com.brarara.ToastUtil;
import com.brarara.library.util.SaveListener;

/**
 * A saved look marks the photo as kept (no exit question) and opens the share/compare screen.
 */
class SaveCallback implements SaveListener {
	final StarModuleMakeupActivity activity;

	SaveCallback(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSaveStart() {
		activity.showProgressDoingDialog(true);
	}

	@Override
	public void onSaveComplete(Uri uri, String path) {
		activity.showProgressDoingDialog(false);
		if (uri == null) {
			ToastUtil.show(activity, "保存失败", 2000);
			return;
		}
		activity.hasChanged = true;
		activity.openShareActivity(uri, path);
	}
}
