/*
 * When a hide animation ends, sets the overlay view to GONE if it exists and clears the activity's
 * overlay-visible state; start and repeat do nothing.
 */
package com.brarara.makeup.pluginFramework;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener{
	final PluginMainActivity activity;
	
	HideAnimationListener(PluginMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (activity.overlayView != null) {
			activity.overlayView.setVisibility(View.GONE);
		}
		activity.setOverlayVisible(false);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
}
