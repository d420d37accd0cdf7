/*
 * Builds tween animations with a duration. Alpha and rotate pass through setUp, which also applies
 * fill-after, endless repeat and the listener, while translate sets only the duration.
 */
package com.brarara.library.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Builds tween animations. The two booleans are fillAfter and repeat (endlessly).
 */
public class AnimationFactory {
	/**
	 * Leaves fillAfter off, plays once and has no listener, unlike the other two builders.
	 */
	public static Animation createTranslate(int fromXType, float fromX, int toXType, float toX,
			int fromYType, float fromY, int toYType, float toY, long duration) {
		Animation anim = new TranslateAnimation(fromXType, fromX, toXType, toX, fromYType, fromY,
				toYType, toY);
		anim.setDuration(duration);
		return anim;
	}

	public static Animation createAlpha(float from, float to, long duration, boolean fillAfter,
			boolean repeat, AnimationListener listener) {
		return setUp(new AlphaAnimation(from, to), duration, fillAfter, repeat, listener);
	}

	public static Animation createRotateAnimation(float fromDegrees, float toDegrees,
			int pivotXType, float pivotX, int pivotYType, float pivotY, long duration,
			boolean fillAfter, boolean repeat, AnimationListener listener) {
		return setUp(new RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotX, pivotYType,
				pivotY), duration, fillAfter, repeat, listener);
	}

	private static Animation setUp(Animation anim, long duration, boolean fillAfter,
			boolean repeat, AnimationListener listener) {
		anim.setDuration(duration);
		// With fillAfter true the view keeps the final frame after the animation ends.
		anim.setFillAfter(fillAfter);
		// When repeat is false the repeat count keeps its default, so the animation plays once.
		if (repeat) {
			anim.setRepeatCount(Animation.INFINITE);
		}
		anim.setAnimationListener(listener);
		return anim;
	}
}
