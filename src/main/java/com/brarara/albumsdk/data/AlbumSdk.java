package com.brarara.albumsdk.data;

import com.brarara.albumsdk.app.AlbumApp;
import com.brarara.albumsdk.util.AlbumUtils;

/**
 * The album SDK instance of one host application.
 */
public class AlbumSdk {
	private final AlbumApp app;

	public AlbumSdk(AlbumApp app) {
		this.app = app;
	}

	public void init() {
		AlbumUtils.init(app.getContext());
	}
}
