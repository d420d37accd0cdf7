/*
 * Receives the save result before sharing: on success it hides progress, stores the saved image
 * and text, and opens sharing; on failure it reports a share error.
 */
package com.brarara.makeupshow.makeup;

import android.net.Uri;

import com.brarara.makeupshow.makeup.task.SaveResultListener;
import com.brarara.sdk.share.ShareManager;

class ShareResultListener implements SaveResultListener {

    final MakeUpActivity activity;

    ShareResultListener(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(Uri uri, String shareText) {
        // Message 9 dismisses the progress dialog.
        activity.handler.sendEmptyMessage(9);
        activity.shareReady = true;
        activity.imageUri = uri;
        activity.shareText = shareText;
        ShareManager shareManager = ShareManager.getInstance(activity);
        // Channel 0 with no extra argument; the stored fields let the activity share again later.
        shareManager.share(0, activity.imageUri, activity.shareText, null);
    }

    @Override
    public void onSaveFailed() {
        // Message 8 calls showShareError().
        activity.handler.sendEmptyMessage(8);
    }
}
