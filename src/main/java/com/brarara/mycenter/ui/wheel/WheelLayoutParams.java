package com.brarara.mycenter.ui.wheel;

import android.view.ViewGroup;

/** The size of one WheelView row. */
public class WheelLayoutParams extends ViewGroup.LayoutParams {
	public WheelLayoutParams(int width, int height) {
		super(width, height);
	}
}
