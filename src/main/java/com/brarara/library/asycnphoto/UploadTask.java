/*
 * Runs one Uploader.upload call off the main thread and reports the outcome on the main thread. A
 * caught e is kept in error, and onPostExecute uses that field to choose between the success and
 * failure methods.
 */
package com.brarara.library.asycnphoto;

import android.os.AsyncTask;

import com.a.a.a.Uploader;
import com.a.a.a.b.b.e;

/**
 * One upload: posts in the background and reports on the main thread to whichever of callback
 * and listener is set.
 */
class UploadTask extends AsyncTask<Void, Void, String> {
	final String url;
	final String name;
	final byte[] data;
	final String mime;
	final UploadCallback callback;
	final UploadListener listener;
	/**
	 * Set only by doInBackground, which runs before onPostExecute; null there means the upload
	 * returned normally.
	 */
	e error;

	UploadTask(String url, String name, byte[] data, String mime, UploadCallback callback,
			UploadListener listener) {
		this.url = url;
		this.name = name;
		this.data = data;
		this.mime = mime;
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			return Uploader.upload(url, name, data, mime);
		} catch (e ex) {
			error = ex;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// A non-null callback takes precedence; listener is used only when callback is null.
		if (callback != null) {
			if (error == null) {
				callback.onSuccess(result);
			} else {
				callback.onError(error);
			}
		} else if (error == null) {
			listener.onSuccess(result);
		} else {
			listener.onFailure(error);
		}
	}
}
