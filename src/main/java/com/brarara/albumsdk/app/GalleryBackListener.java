package com.brarara.albumsdk.app;

import android.view.View;

/**
 * The album's back button acts as the Back key.
 */
class GalleryBackListener implements View.OnClickListener {
	final Gallery gallery;

	GalleryBackListener(Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(View v) {
		gallery.onBackPressed();
	}
}
