package com.brarara.makeupshow.app.newfragment;

import android.view.View;

class FullscreenToggleListener implements View.OnClickListener {
    final FullscreenChromeClient2 chromeClient;

    FullscreenToggleListener(FullscreenChromeClient2 chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View v) {
        if (chromeClient.activity.exitFullscreenButton.isShown()) {
            chromeClient.activity.exitFullscreenButton.setVisibility(View.GONE);
        } else {
            chromeClient.activity.exitFullscreenButton.setVisibility(View.VISIBLE);
        }

    }
}
