/*
 * Dispatches the editor activity's UI work by message code, so callbacks on any thread can post to
 * it. Some cases chain a delayed message: 20 leads to 0 after 1500 ms, and 27 leads to 29 after
 * 2000 ms. The cases that finish are 0, 28, 29 and 2, and 2 first sets the image URI as the
 * result.
 */
package com.brarara.makeupshow.makeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.Toaster;
import com.brarara.makeupshow.StringResources;

class MakeUpHandler extends Handler {
    final MakeUpActivity activity;

    MakeUpHandler(MakeUpActivity activity) {
        this.activity = activity;
    }

    /**
     * isDestroyed() needs API 17, hence the lint suppression.
     */
    @SuppressLint("NewApi") @Override
    public void handleMessage(Message msg) {
        // Messages for a finishing or destroyed activity are dropped; a Throwable from the check
        // is caught, so older devices that lack isDestroyed() continue to the switch.
        try {
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        switch (msg.what) {
            case 20:
                // Load failure: a toast, then finish 1.5 s later via message 0.
                Toast.makeText(activity,
                        activity.getString(DensityUtil.getResourceId(activity, "makeup_loading_failure", "string")),
                        Toast.LENGTH_SHORT).show();
                activity.handler.sendEmptyMessageDelayed(0, 1500);
                break;
            case 6:
            case 9:
                activity.dismissProgress();
                break;
            case 0:
                activity.finish();
                break;
            case 8:
                activity.showShareError();
                break;
            case 13:
                activity.updateThemeList();
                break;
            case 5:
                // The string resource is looked up by name at run time rather than by a generated
                // id.
                int resId = activity.getResources().getIdentifier("text_processing_message", "string", activity.getPackageName());
                String message = activity.getString(resId);
                activity.showProcessing(message);
                break;
            case 30:
                // Cancels only while the progress view exists and is on screen.
                if (activity.progressView != null && activity.progressView.isShown()) {
                    activity.cancelProcessing();
                }
                break;
            case 12:
                // Expects arg1 as the x offset and obj as the HorizontalScrollView to move; any
                // other obj type throws ClassCastException.
                int scroll = msg.arg1;
                HorizontalScrollView view = (HorizontalScrollView) msg.obj;
                view.scrollTo(scroll, 0);
                break;
            case 18:
                activity.onSaveStart();
                break;
            case 2:
                Bundle data = msg.getData();
                // The URI is read from the "imageUri" key of the message data bundle and returned
                // as the activity result.
                Uri imageUri = data.getParcelable("imageUri");
                Intent result = new Intent();
                result.setData(imageUri);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
            case 7:
                activity.backgroundView.setBackgroundDrawable(activity.backgroundDrawable);
                break;
            case 14:
                activity.onBackPressed();
                break;
            case 31:
                activity.resetStyles();
                break;
            case 19:
                activity.retryLoad();
                break;
            case 27:
                Toaster.getInstance().show(
                        activity.getString(StringResources.makeup_spaceislow),
                        activity);
                activity.handler.sendEmptyMessageDelayed(29, 2000);
                break;
            case 28:
                Toaster.getInstance().show(
                        activity.getString(StringResources.makeup_spaceislow),
                        activity);
                activity.finish();
                break;
            case 29:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
