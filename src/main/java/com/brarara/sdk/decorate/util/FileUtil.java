package com.brarara.sdk.decorate.util;

import com.brarara.sourcecenter.FileUtils;

import java.io.IOException;

public class FileUtil {
	/** The file's text (UTF-8), or null when it is missing or cannot be read. */
	public static String readText(String path) {
		try {
			return FileUtils.readStringFromFile(path);
		} catch (IOException e) {
			return null;
		}
	}
}
