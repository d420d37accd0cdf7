package com.brarara.camerasdk;

import android.net.Uri;

import com.brarara.albumsdk.ui.LoadingDialog;
import com.brarara.library.util.SaveListener;

/**
 * Review mode's save: once the photo is stored, the share/compare screen opens with it.
 */
class OpenCompareCallback implements SaveListener {
	final CameraActivity activity;

	OpenCompareCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSaveStart() {
	}

	@Override
	public void onSaveComplete(Uri uri, String path) {
		LoadingDialog.dismiss();
		activity.isSaving = false;
		activity.openCompareActivity(uri, path);
	}
}
