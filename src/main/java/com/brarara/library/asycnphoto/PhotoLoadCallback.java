/*
 * Upload callback for one photo file. On success it raises the owner's shared success counter and
 * deletes that file; errors are only logged.
 */
package com.brarara.library.asycnphoto;

import com.brarara.Logger;
import com.brarara.library.util.FileUtil;

class PhotoLoadCallback implements UploadCallback {
	final PhotoUploader owner;
	final String path;
	
	PhotoLoadCallback(PhotoUploader owner, String path){
		this.owner = owner;
		this.path = path;
	}
	
	@Override
	public void onSuccess(String result) {
		owner.setSuccessCount(owner.getSuccessCount() + 1);
		FileUtil.deleteFile(path);
		// The count is read after the increment, so the fifth success and every later one delete
		// the whole PhotoUploader.photoDir.
		if (owner.getSuccessCount() >= 5) {
			FileUtil
					.deleteDir(PhotoUploader.photoDir);
		}
		Logger.d("path","this is success" + result+" count = "
		+owner.getSuccessCount());
	}

	@Override
	public void onError(com.a.a.a.b.b.e error) {
		Logger.d("AsycnPhoto","this is error" + error.toString());
	}
	
}
