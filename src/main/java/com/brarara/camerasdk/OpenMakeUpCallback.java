package com.brarara.camerasdk;

import android.net.Uri;

import com.brarara.albumsdk.ui.LoadingDialog;
import com.brarara.library.util.SaveListener;

/**
 * Review mode's beauty/makeup/decorate: once the photo is stored, the decorate screen (makeUp -1)
 * or the makeup screen with module makeUp opens with it.
 */
class OpenMakeUpCallback implements SaveListener {
	final CameraActivity activity;
	final int makeUp;

	OpenMakeUpCallback(CameraActivity activity, int makeUp) {
		this.activity = activity;
		this.makeUp = makeUp;
	}

	@Override
	public void onSaveStart() {
	}

	@Override
	public void onSaveComplete(Uri uri, String path) {
		LoadingDialog.dismiss();
		if (makeUp == -1) {
			activity.openDecorateActivity(uri);
		} else {
			activity.openMakeUpActivity(makeUp, uri);
		}
	}
}
