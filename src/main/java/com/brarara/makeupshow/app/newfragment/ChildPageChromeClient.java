/*
 * Drives MakeupShowActivity from the WebView's chrome events by writing the activity's fields
 * directly. When a page reports full progress, it posts message 34 and shows the try icon. If a
 * comment was waiting, it delivers that comment once. For a custom (fullscreen) view, it hides the
 * web view and moves the supplied view into the fullscreen container under landscape and the
 * fullscreen flag. On hide, it reverses this and restores portrait, the web view and the try
 * button.
 */
package com.brarara.makeupshow.app.newfragment;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ChildPageChromeClient extends WebChromeClient {
    final MakeupShowActivity activity;

    ChildPageChromeClient(MakeupShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only the 100 report acts; intermediate progress is ignored.
        if (newProgress == 100) {
            activity.handler.sendEmptyMessage(34);
            activity.showTryIcon();
            if (activity.commentMode) {
                // commentMode is cleared before delivery, so the comment goes out only once per
                // time the flag is set.
                activity.commentMode = false;
                activity.notifyCommentFromMsgCenter(activity.commentId);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.webView.setVisibility(View.GONE);

        // if a view already exists then immediately terminate the new one
        if (activity.customView != null) {
            // A second custom view is refused through its own callback, leaving the first in
            // place.
            callback.onCustomViewHidden();
            return;
        }
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.tryButton.setVisibility(View.GONE);
        // The container is kept invisible while the view is added and shown only afterwards.
        activity.fullscreenContainer.setVisibility(View.INVISIBLE);
        activity.fullscreenContainer.addView(view);
        activity.fullscreenContainer.setVisibility(View.VISIBLE);
        activity.exitFullscreenButton.setVisibility(View.VISIBLE);
        // Taps on the fullscreen view go to FullscreenToggleListener, which receives this client.
        activity.customView.setOnClickListener(new FullscreenToggleListener(this));
    }

    @Override
    public void onHideCustomView() {
        // With no custom view shown there is nothing to undo, so a second hide call does nothing.
        if (activity.customView == null) {
            return;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setFlags(0, FLAG_FULLSCREEN) clears only the fullscreen bit.
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The try button returns only when a download URL exists.
        activity.tryButton.setVisibility(TextUtils.isEmpty(activity.downloadUrl) ? View.GONE : View.VISIBLE);

        activity.customView.setVisibility(View.GONE);
        activity.fullscreenContainer.removeView(activity.customView);
        activity.customView = null;
        activity.fullscreenContainer.setVisibility(View.GONE);

        // customView is cleared before the callback runs, so onShowCustomView accepts a new view
        // afterwards.
        activity.customViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
        activity.exitFullscreenButton.setVisibility(View.GONE);
    }
}
