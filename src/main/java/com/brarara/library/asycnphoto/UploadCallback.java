package com.brarara.library.asycnphoto;

/**
 * Outcome of one PhotoUploader upload: the stored picture's URL, or the upload error.
 */
public interface UploadCallback {
	void onSuccess(String result);

	void onError(com.a.a.a.b.b.e error);
}
