/*
 * AdImageCallback posts this with the SPLASH_TIME delay; it reports the splash as fully shown.
 */
package com.brarara.library.ad.view;

class SplashDoneTask implements Runnable {
    final AdIconView view;

    SplashDoneTask(AdIconView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.splashAdListener.showDone(true);
    }
}
