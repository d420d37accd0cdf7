/*
 * Runs LoginActivity's UI steps on the thread whose looper the handler was built on, chosen by
 * message code. Code 1 starts login, 2 delivers the result with arg1 and obj, 4 shows the progress
 * dialog, 3 and 7 hide it, 5 hides it and toasts a login failure, and 6 finishes with arg1 and
 * obj. Any other code is ignored.
 */
package com.brarara.mycenter.app.account;

import android.os.Handler;
import android.os.Message;

import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.util.MyCenterToaster;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.onLoginStarted();
        } else if (msg.what == 2) {
            activity.onLoginResult(msg.arg1, msg.obj);
        } else if (msg.what == 3) {
            activity.showProgressDoingDialog(false);
        } else if (msg.what == 4) {
            activity.showProgressDoingDialog(true);
        } else if (msg.what == 5) {
            activity.showProgressDoingDialog(false);
            MyCenterToaster.getInstance().show(activity.context.getString(StringRes.gymc_login_failure), activity.context);
        } else if (msg.what == 6) {
            activity.finishWithResult(msg.arg1, msg.obj);
        } else if (msg.what == 7) {
            activity.showProgressDoingDialog(false);
        }
    }

}
