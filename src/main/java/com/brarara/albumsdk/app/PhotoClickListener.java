package com.brarara.albumsdk.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a photo of the album.
 */
class PhotoClickListener implements AdapterView.OnItemClickListener {
	final Gallery gallery;

	PhotoClickListener(Gallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		gallery.onPick(position);
	}
}
