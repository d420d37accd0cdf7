/*
 * Toggles the exit-fullscreen button between shown and gone each time the listener fires.
 */
package com.brarara.makeupshow.app.newfragment;

import android.view.View;

class FullscreenToggleListener implements View.OnClickListener {
    final ChildPageChromeClient chromeClient;

    FullscreenToggleListener(ChildPageChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View v) {
        // isShown() is false when any ancestor is hidden, so a button inside a hidden container
        // gets set to VISIBLE rather than GONE.
        if (chromeClient.activity.exitFullscreenButton.isShown()) {
            chromeClient.activity.exitFullscreenButton.setVisibility(View.GONE);
        } else {
            chromeClient.activity.exitFullscreenButton.setVisibility(View.VISIBLE);
        }

    }
}
