/*
 * Close-icon handler for the splash ad. It reports showDone(true) to the caller's listener and
 * does not remove the view itself.
 */
package com.brarara.library.ad;

import android.view.View;

import com.brarara.library.ad.view.AdIconView.SplashAdListener;

class SplashCloseListener implements View.OnClickListener {
    
    final AdBusiness service;
    final SplashAdListener listener;
    
    SplashCloseListener(AdBusiness service, SplashAdListener listener) {
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public void onClick(View view) {
        if (listener != null) listener.showDone(true);
    }
}
