package com.brarara.albumsdk.app;

import android.content.Context;

import com.brarara.albumsdk.data.AlbumSdk;
import com.brarara.albumsdk.data.DownloadCache;
import com.brarara.albumsdk.data.SdkConfig;
import com.brarara.albumsdk.util.Statistics;

/**
 * Implemented by the Application that hosts the album: hands out the album's shared objects.
 */
public interface AlbumApp {
	Context getContext();

	AlbumSdk getAlbumSdk();

	SdkConfig getSdkConfig();

	Statistics getStatistics();

	DownloadCache getDownloadCache();
}
