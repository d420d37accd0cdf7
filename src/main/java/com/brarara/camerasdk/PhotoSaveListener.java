package com.brarara.camerasdk;

import android.net.Uri;

import com.brarara.albumsdk.ui.LoadingDialog;
import com.brarara.library.util.SaveListener;

/**
 * After a plain capture is saved: the gallery button shows the new photo.
 */
class PhotoSaveListener implements SaveListener {
	final CameraActivity activity;

	PhotoSaveListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSaveStart() {
	}

	@Override
	public void onSaveComplete(Uri uri, String path) {
		activity.cameraUi.loadThumbnail();
		LoadingDialog.dismiss();
	}
}
