/*
 * Receives the photo upload result for one local photo.
 */
package com.brarara.makeupshow.makeup;

import android.util.Log;

import com.brarara.library.asycnphoto.UploadListener;

class UploadCallback implements UploadListener {
    final MakeUpActivity activity;
    final String photoPath;

    UploadCallback(MakeUpActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public void onSuccess(String result) {
        // The server response and the local path go together to onUploaded.
        activity.onUploaded(result, photoPath);
    }

    @Override
    public void onFailure(com.a.a.a.b.b.e error) {
        Log.e(activity.logTag, "uploadPhoto Error",
                error);
        // On failure the error is logged and message 9 dismisses the progress dialog.
        activity.handler.sendEmptyMessage(9);
    }
}
