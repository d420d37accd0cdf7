package com.brarara.albumsdk.data;

import android.content.Context;

/**
 * Album SDK settings of the host application.
 */
public class SdkConfig {
	private final Context context;

	public SdkConfig(Context context) {
		this.context = context;
	}
}
