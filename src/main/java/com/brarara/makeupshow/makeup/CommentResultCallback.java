/*
 * Handles the server reply to a posted comment. Code 100 shows a success toast, marks the result
 * OK, and sets MakeupShowActivity.pendingTryState to 1. It also stores the returned data as
 * pendingTryKey, then finishes. Other codes reset the state to 0 and show a failure toast.
 */
package com.brarara.makeupshow.makeup;

import android.app.Activity;
import android.util.Log;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.library.util.Toaster;
import com.brarara.makeupshow.app.newfragment.MakeupShowActivity;

class CommentResultCallback implements ResultCallback {
    final MakeUpActivity activity;

    CommentResultCallback(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        // A status code that is not a number throws NumberFormatException before any toast or
        // state change.
        int code = Integer.parseInt(result.getStatusCode());
        if (code == 100) {
            Toaster.getInstance().show("评论成功",
                    1000, activity);
            activity.setResult(Activity.RESULT_OK);
            MakeupShowActivity.pendingTryState = 1;
            // The static fields are read later by MakeupShowActivity, so this state outlives the
            // current activity.
            MakeupShowActivity.pendingTryKey = result.getData().toString();
            Log.e("MakeShow","MakeupShowActivity.COMMENT_DONE="+MakeupShowActivity.pendingTryState);
            activity.finish();
        } else {
            MakeupShowActivity.pendingTryState = 0;
            Toaster.getInstance().show("评论失败",
                    1000, activity);
        }
        // Message 9 dismisses progress, but after finish() MakeUpHandler's isFinishing check drops
        // it.
        activity.handler.sendEmptyMessage(9);
    }
}
