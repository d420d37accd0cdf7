/*
 * Derives a brarara folder path and its tmp subfolder from the external storage root, once at
 * class initialization.
 */
package com.brarara.mycenter;

import android.os.Environment;

public final class StoragePaths {
	public static final String EXTERNAL_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public static final String APP_DIR = EXTERNAL_DIR + "/brarara";

	public static final String TMP_DIR = APP_DIR + "/tmp";
}
