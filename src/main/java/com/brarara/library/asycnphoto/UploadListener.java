package com.brarara.library.asycnphoto;

/**
 * Second form of UploadCallback, with onFailure for onError.
 */
public interface UploadListener {
	void onSuccess(String result);

	void onFailure(com.a.a.a.b.b.e error);
}
