/*
 * Picasso's result callback for an AdIconView. A loaded image counts as one ad show and, for a
 * splash, starts the timed end.
 */
package com.brarara.library.ad.view;

import com.brarara.library.ad.AdBusiness;
import com.squareup.picasso.Callback;

class AdImageCallback implements Callback {
    final AdIconView view;

    AdImageCallback(AdIconView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        AdBusiness.countAdShow(view.getContext(), view.adInfo);
        if (view.splashAdListener != null) {
            view.splashAdListener.loadDone();
            view.postDelayed(new SplashDoneTask(view), AdIconView.SPLASH_TIME);
        }
    }

    @Override
    public void onError() {
        if (view.splashAdListener != null) {
            // A failed load counts no show and ends the splash at once.
            view.splashAdListener.showDone(false);
        }
    }
}
