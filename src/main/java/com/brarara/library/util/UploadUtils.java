package com.brarara.library.util;

import android.content.Context;

import com.brarara.library.asycnphoto.PhotoUploader;
import com.brarara.library.asycnphoto.UploadCallback;
import com.brarara.library.asycnphoto.UploadListener;
import com.brarara.library.vo.UploadConfigNewVo;

/**
 * Uploads a picture through PhotoUploader (the upload SDK stand-in com.a.a.a.Uploader) to the address of the config
 * given to init; the callback gets the stored picture's URL.
 */
public class UploadUtils {
	private static UploadConfigNewVo config;

	public static void init(Context context, UploadConfigNewVo uploadConfig) {
		config = uploadConfig;
	}

	public static void upload(String name, byte[] data, String mime, UploadCallback callback) {
		PhotoUploader.upload(config.uploadUrl, name, data, mime, callback, null);
	}

	public static void upload(String name, byte[] data, String mime, UploadListener listener) {
		PhotoUploader.upload(config.uploadUrl, name, data, mime, null, listener);
	}
}
