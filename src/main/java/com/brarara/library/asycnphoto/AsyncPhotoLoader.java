package com.brarara.library.asycnphoto;

import android.content.Context;

import com.brarara.library.util.ResultCallback;

import java.io.File;

/**
 * Started by MyApplication in every process: uploads the pictures waiting in the app's own cache
 * folder "asyncphoto" through the upload stand-in (PhotoUploader). It reads no other file and
 * sends nothing else. The callback gets how many uploads were started.
 */
public class AsyncPhotoLoader {
	final Context context;

	public AsyncPhotoLoader(Context context) {
		this.context = context;
	}

	public void start(ResultCallback callback) {
		PhotoUploader.photoDir = new File(context.getCacheDir(), "asyncphoto").getPath();
		callback.back(new PhotoUploader().uploadAll());
	}
}
