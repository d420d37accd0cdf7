package com.brarara.camerasdk;

import android.widget.SeekBar;

/**
 * Beauty bar: the new level goes to the controller and on to the skin filter.
 */
class BeautySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CameraController controller;

	BeautySeekBarListener(CameraController controller) {
		this.controller = controller;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		controller.beautyValue = progress;
		controller.applyBeautyParams(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
