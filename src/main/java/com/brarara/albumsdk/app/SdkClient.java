package com.brarara.albumsdk.app;

import com.brarara.albumsdk.data.AlbumSdk;

/**
 * The host application's handle on the album SDK, bound once the SDK is initialised.
 */
public class SdkClient {
	private AlbumSdk sdk;

	public void bind(AlbumSdk sdk) {
		this.sdk = sdk;
	}
}
