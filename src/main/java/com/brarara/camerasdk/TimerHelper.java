package com.brarara.camerasdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.brarara.albumsdk.IdRes;

/**
 * Delayed shot: counts down the delay setting ("3s", "6s", "9s") second by second with the
 * gycamera_time_<n> image (and a tick sound when there is one), then takes the picture the way the
 * shutter does.
 */
class TimerHelper {
	final CameraActivity activity;
	final Context context;
	final String packageName;
	final CountdownRunnable countdown = new CountdownRunnable(this);
	private final View layout;
	private final ImageView image;
	private MediaPlayer player;
	int remaining;

	TimerHelper(CameraActivity activity, Context context, String packageName) {
		this.activity = activity;
		this.context = context;
		this.packageName = packageName;
		layout = activity.findViewById(IdRes.gycamera_timer_layout);
		image = (ImageView) activity.findViewById(IdRes.gycamera_timer_img);
	}

	void start(int soundResId) {
		if (soundResId != 0 && player == null) {
			player = MediaPlayer.create(context, soundResId);
		}
		String delay = activity.prefs.getString("key_delay_state", "");
		remaining = delay.length() > 1 ? Integer.parseInt(delay.substring(0, delay.length() - 1)) : 0;
		layout.setVisibility(View.VISIBLE);
		activity.uiHandler.removeCallbacks(countdown);
		countdown.run();
	}

	/** Shows one second; at zero the picture is taken. */
	void tick() {
		if (remaining <= 0) {
			stop();
			activity.cameraUi.hideCancelDelay();
			if (activity.camera == null || activity.cameraState != CameraState.IDLE) {
				return;
			}
			if (activity.isBackCamera()) {
				activity.setCameraState(CameraState.FOCUSING);
				activity.camera.autoFocus(activity.autoFocusCallback);
			} else {
				activity.takePicture();
			}
			return;
		}
		image.setImageResource(context.getResources().getIdentifier("gycamera_time_" + remaining, "drawable", packageName));
		if (player != null) {
			player.seekTo(0);
			player.start();
		}
		remaining--;
		activity.uiHandler.postDelayed(countdown, 1000);
	}

	void stop() {
		activity.uiHandler.removeCallbacks(countdown);
		layout.setVisibility(View.GONE);
	}

	void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
