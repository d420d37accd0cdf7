package com.brarara.albumsdk.config;

public final class AlbumConfig {
	/** Preview uses continuous auto focus where the camera offers it. */
	public static boolean continuousFocus = true;
}
