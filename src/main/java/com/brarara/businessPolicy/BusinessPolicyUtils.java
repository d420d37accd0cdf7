package com.brarara.businessPolicy;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class BusinessPolicyUtils {
	/**
	 * Where the file downloaded from url is kept: <external storage>/brarara/policy/<file name>.
	 */
	public static String getLocalFilePath(String url) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/brarara/policy/"
				+ Uri.parse(url).getLastPathSegment();
	}

	public static boolean isFileExists(String path) {
		return new File(path).isFile();
	}
}
