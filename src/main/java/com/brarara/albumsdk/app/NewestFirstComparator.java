package com.brarara.albumsdk.app;

import java.io.File;
import java.util.Comparator;

/**
 * Orders photo files by time, newest first.
 */
class NewestFirstComparator implements Comparator<File> {
	@Override
	public int compare(File a, File b) {
		return Long.compare(b.lastModified(), a.lastModified());
	}
}
