/*
 * Acts on the photo source choice: 1 reprocesses the current photo, 0 goes to the camera, and any
 * other value does nothing.
 */
package com.brarara.makeupshow.makeup;

import android.content.Intent;

import com.brarara.library.util.SelectCallback;
import com.brarara.makeup.MakeupController;

class PhotoSourceCallback implements SelectCallback {
    final MakeUpActivity activity;

    PhotoSourceCallback(MakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int which) {
        if (which == 1) {
            // The controller is made on first use with the activity's source path and reused after
            // that.
            if (activity.makeupController == null) {
                activity.makeupController = new MakeupController(activity, activity.sourcePath);
            }
            activity.makeupController.process(activity.originalBitmap);
            // The touch view is cleared while processing runs; the result arrives through the
            // controller.
            activity.photoView.getTouchView().setImageBitmap(null);
        } else if (which == 0) {
            // The same intent, extras included, is retargeted to the camera activity by class
            // name, and this activity closes.
            Intent i = activity.getIntent();
            i.setClassName(activity.getPackageName(), "com.brarara.camerasdk.CameraActivity");
            activity.startActivity(i);
            activity.finish();
        }
    }
}
