/*
 * Turns the save task's outcome into handler messages on MakeUpActivity. Success sends message 2
 * with the saved image's Uri under "imageUri", and failure sends message 8. The shareText argument
 * is not forwarded.
 */
package com.brarara.makeupshow.makeup;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.brarara.makeupshow.makeup.task.SaveResultListener;

class SaveResultCallback implements SaveResultListener {
    final MakeUpActivity activity;

    SaveResultCallback(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(Uri uri, String shareText) {
        Message msg = activity.handler.obtainMessage(2);
        Bundle data = new Bundle();
        data.putParcelable("imageUri", uri);
        msg.setData(data);
        msg.sendToTarget();
    }

    @Override
    public void onSaveFailed() {
        activity.handler.sendEmptyMessage(8);
    }
}
