package com.brarara.albumsdk.data;

import com.brarara.albumsdk.app.AlbumApp;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files downloaded by the album, kept in one directory. Opening the cache trims it to maxBytes
 * by deleting the least recently modified files first.
 */
public class DownloadCache {
	private final AlbumApp app;
	private final File dir;
	private final long maxBytes;

	public DownloadCache(AlbumApp app, File dir, long maxBytes) {
		this.app = app;
		this.dir = dir;
		this.maxBytes = maxBytes;
		trim();
	}

	private void trim() {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		Arrays.sort(files, Comparator.comparingLong(File::lastModified));
		for (int i = 0; i < files.length && total > maxBytes; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}
}
