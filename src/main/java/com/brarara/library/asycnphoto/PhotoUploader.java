package com.brarara.library.asycnphoto;

import com.brarara.library.util.BaseResult;
import com.brarara.library.vo.UploadConfigNewVo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads pictures through the upload SDK (com.a.a.a.Uploader): the pictures waiting in photoDir,
 * an app-private folder that nothing in the app fills, and single pictures for UploadUtils.
 */
public class PhotoUploader {
	/** Pictures waiting for upload; set by AsyncPhotoLoader to the app's cache folder "asyncphoto". */
	public static String photoDir;
	private int successCount;

	public int getSuccessCount() {
		return successCount;
	}

	void setSuccessCount(int count) {
		successCount = count;
	}

	/** Starts one upload per file in photoDir; the result's data is how many were started. */
	BaseResult uploadAll() {
		String url = UploadConfigNewVo.parse().uploadUrl;
		int started = 0;
		File[] files = new File(photoDir).listFiles();
		if (files != null) {
			for (File file : files) {
				try {
					byte[] data = read(new FileInputStream(file));
					upload(url, file.getName(), data, "image/jpeg",
							new PhotoLoadCallback(this, file.getPath()), null);
					started++;
				} catch (IOException e) {
					// a folder or unreadable file is left for the next start
				}
			}
		}
		return BaseResult.fromJson("{\"statusCode\":\"" + BaseResult.STATUS_SUCCESS
				+ "\",\"data\":" + started + "}");
	}

	/** Uploads in the background; exactly one of callback and listener is given. */
	public static void upload(String url, String name, byte[] data, String mime,
			UploadCallback callback, UploadListener listener) {
		new UploadTask(url, name, data, mime, callback, listener).execute();
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
