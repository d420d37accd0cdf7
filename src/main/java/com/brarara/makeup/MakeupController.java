package com.brarara.makeup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.brarara.library.IdRes;
import com.brarara.library.LayoutRes;
import com.brarara.library.detect.KeyPointDetector;

/**
 * Manual face locate: a full-screen dialog over the photo with three markers (left eye, right eye,
 * mouth), first placed where the key-point engine puts them. The user drags them; confirm hands
 * their photo coordinates to the callback and leaves the dialog up until the caller dismisses it
 * (a failed try can be corrected); back or cancel dismisses it and reports a cancel.
 */
public class MakeupController {
	final Activity activity;
	final ScanCallback callback;
	Dialog dialog;
	PointLocateView locateView;

	public MakeupController(Activity activity, ScanCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/** For a screen that is itself the callback; sourcePath names its photo. */
	public MakeupController(Activity activity, String sourcePath) {
		this(activity, (ScanCallback) activity);
	}

	public void start(Bitmap bitmap) {
		dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(LayoutRes.gy_manual_adjust_layout);
		locateView = new PointLocateView(activity, bitmap);
		((ViewGroup) dialog.findViewById(IdRes.gy_manual_adjust_viewArea)).addView(locateView);
		LocateClickListener listener = new LocateClickListener(this);
		dialog.findViewById(IdRes.gy_manual_adjust_back_btn).setOnClickListener(listener);
		dialog.findViewById(IdRes.gy_manual_adjust_confirm_btn).setOnClickListener(listener);
		dialog.setOnCancelListener(listener);
		dialog.show();
	}

	public void process(Bitmap bitmap) {
		start(bitmap);
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** {left eye x, y, right eye x, y, mouth x, y}: the centres of those key-point groups. */
	public static int[] seeds(int[] points) {
		int[] pairs = { 30, 34, 38, 42, 58, 69 };
		int[] seeds = new int[6];
		for (int i = 0; i < 6; i++) {
			seeds[i] = (points[pairs[i / 2 * 2] * 2 + i % 2] + points[pairs[i / 2 * 2 + 1] * 2 + i % 2]) / 2;
		}
		return seeds;
	}

	/** The key-point engine's seeds for the photo. */
	static int[] detectSeeds(Bitmap bitmap) {
		int[] points = new int[160];
		synchronized (KeyPointDetector.class) {
			KeyPointDetector.detect(bitmap);
			KeyPointDetector.getKeyPoints(points);
		}
		return seeds(points);
	}
}
