package com.brarara.library.image;

import android.content.Context;

/**
 * The app's shared image loader, handed out by ApplicationProvider.getImageLoader().
 */
public class ImageLoader {
	final Context context;

	public ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}
}
