package com.brarara.makeupshow.makeup.image;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the photo loader.
 */
public class FileUtils {
	/** Creates the file (empty) with its folders when it is missing. */
	public static void prepareFile(File file) {
		file.getParentFile().mkdirs();
		try {
			file.createNewFile();
		} catch (IOException e) {
			// the caller's next open reports it
		}
	}
}
