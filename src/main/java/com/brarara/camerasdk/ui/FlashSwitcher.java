package com.brarara.camerasdk.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brarara.albumsdk.R;
import com.brarara.camerasdk.FlashModeListener;

import java.util.List;

/**
 * Flash button of the back camera: shows the mode (kept as its tag) and a tap moves on to the next
 * mode the camera offers (auto, on, off). Hidden for the front camera and cameras without flash.
 */
public class FlashSwitcher extends ImageView {
	private static final String[] MODES = { Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON,
			Camera.Parameters.FLASH_MODE_OFF };
	private static final int[] IMAGES = { R.drawable.gycamera_drawable_flash_auto, R.drawable.gycamera_drawable_flash_on,
			R.drawable.gycamera_drawable_flash_off };
	private FlashModeListener listener;
	private List<String> supported;

	public FlashSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(FlashModeListener listener) {
		this.listener = listener;
	}

	public void update(Camera.Parameters parameters, int cameraId) {
		supported = parameters.getSupportedFlashModes();
		if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT || supported == null || supported.size() < 2) {
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);
		int i = indexOf((String) getTag());
		show(i >= 0 && supported.contains(MODES[i]) ? i : next(MODES.length - 1));
	}

	@Override
	public boolean performClick() {
		int i = next(indexOf((String) getTag()));
		show(i);
		if (listener != null) {
			listener.onFlashModeChanged(MODES[i]);
		}
		return super.performClick();
	}

	private int indexOf(String mode) {
		for (int i = 0; i < MODES.length; i++) {
			if (MODES[i].equals(mode)) {
				return i;
			}
		}
		return -1;
	}

	/** The first offered mode after index i. */
	private int next(int i) {
		for (int n = 1; n <= MODES.length; n++) {
			if (supported.contains(MODES[(i + n + MODES.length) % MODES.length])) {
				return (i + n + MODES.length) % MODES.length;
			}
		}
		return MODES.length - 1;
	}

	private void show(int i) {
		setTag(MODES[i]);
		setImageResource(IMAGES[i]);
	}
}
