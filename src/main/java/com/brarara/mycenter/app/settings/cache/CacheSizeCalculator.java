package com.brarara.mycenter.app.settings.cache;

import android.content.Context;

import com.brarara.mycenter.StoragePaths;

import java.io.File;

/**
 * The app's cache: its internal and external cache folders and the temporary folder under
 * StoragePaths.
 */
public class CacheSizeCalculator {

	public static File[] getCacheDirs(Context context) {
		return new File[] { context.getCacheDir(), context.getExternalCacheDir(),
				new File(StoragePaths.TMP_DIR) };
	}

	/** The bytes of every file in the cache folders. */
	public static int getCacheSize(Context context) {
		long size = 0;
		for (File dir : getCacheDirs(context)) {
			size += sizeOf(dir);
		}
		return (int) size;
	}

	static long sizeOf(File file) {
		if (file == null) {
			return 0;
		}
		File[] children = file.listFiles();
		if (children == null) {
			return file.isFile() ? file.length() : 0;
		}
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}

	/** Deletes the files under file, keeping the folder itself when keep is true. */
	public static void delete(File file, boolean keep) {
		if (file == null) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, false);
			}
		}
		if (!keep) {
			file.delete();
		}
	}
}
