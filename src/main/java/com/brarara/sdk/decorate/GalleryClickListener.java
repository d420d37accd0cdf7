package com.brarara.sdk.decorate;

import android.view.View;

/**
 * The test screen's gallery button: picks a photo to decorate.
 */
class GalleryClickListener implements View.OnClickListener {

	final TestActivity activity;

	GalleryClickListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openGallery();
	}
}
