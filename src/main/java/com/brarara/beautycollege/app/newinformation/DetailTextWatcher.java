/*
 * Watches the comment input on the detail screen. Before each edit it hides the collect, share,
 * comment-count and comment-icon views and shows the send view. After each edit it asks the
 * activity to check the input.
 */
package com.brarara.beautycollege.app.newinformation;

import android.text.Editable;
import android.view.View;

class DetailTextWatcher implements android.text.TextWatcher {

    final InformationDetailNewActivity activity;

    DetailTextWatcher(InformationDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any exception from the input check is printed and swallowed, so a failing check does not
        // propagate out of the watcher.
        try {
            activity.checkCommentInput();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hideResultViews();
    }

    private void hideResultViews() {
        activity.collectView.setVisibility(View.GONE);
        activity.shareView.setVisibility(View.GONE);
        activity.commentCountView.setVisibility(View.GONE);
        activity.commentIconView.setVisibility(View.GONE);
        activity.sendView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
