/*
 * Tells the fragment's pull refresher that the fade has finished when the animation ends. Start
 * and repeat events are ignored.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener {
	final PullListFragment owner;
	
	FadeAnimationListener(PullListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If no refresher is set, the end of the animation has no effect.
		if (owner.pullRefresher != null)
		{
			owner.pullRefresher.onFadeFinished();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
};
