/*
 * Deletes files and folders, and reads a picture's EXIF orientation through the content resolver,
 * so both file and content Uris work.
 */
package com.brarara.library.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import com.brarara.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/** Deletes the folder with everything in it. */
	public static boolean deleteDir(String path) {
		File dir = new File(path);
		// listFiles is null for a plain file or an unreadable folder; then only dir.delete runs,
		// which also removes a plain file.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDir(file.getPath());
				} else {
					file.delete();
				}
			}
		}
		// The result is only the top folder's delete, which fails when any child could not be
		// removed and the folder stays non-empty.
		return dir.delete();
	}

	/** The EXIF orientation code of the picture behind uri; 1 (normal) when it cannot be read. */
	public static int getOrientation(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			int orientation = new ExifInterface(in).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			in.close();
			return orientation;
		} catch (IOException e) {
			Logger.error("FileUtil", "getOrientation " + uri, e);
			return ExifInterface.ORIENTATION_NORMAL;
		}
	}
}
