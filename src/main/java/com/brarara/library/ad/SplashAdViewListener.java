package com.brarara.library.ad;

import android.view.View;
import android.view.ViewGroup;

import com.brarara.library.ad.view.AdIconView.SplashAdListener;

/** Takes the splash out of its container when it is done, then tells the caller. */
class SplashAdViewListener implements SplashAdListener {
	final AdBusiness service;
	final ViewGroup parent;
	final SplashAdListener listener;

	SplashAdViewListener(AdBusiness service, ViewGroup parent, SplashAdListener listener) {
		this.service = service;
		this.parent = parent;
		this.listener = listener;
	}

	@Override
	public void loadDone() {
		if (listener != null) listener.loadDone();
	}

	@Override
	public void showDone(boolean presented) {
		// Already taken out (closed by its close icon): nothing more to do.
		if (parent.getChildCount() == 0) return;
		parent.removeAllViews();
		parent.setVisibility(View.GONE);
		if (listener != null) listener.showDone(presented);
	}
}
