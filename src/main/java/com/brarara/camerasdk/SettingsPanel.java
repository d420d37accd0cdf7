/*
 * init must run before any other method, because it loads the preferences and finds the views that
 * every other method uses. Each click flips or cycles one stored value and commits it. The panel's
 * views are then redrawn from storage, and the changed key is passed to the activity. show and
 * hide also set the settings button's selected state in cameraUi, so the two always match.
 */
package com.brarara.camerasdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.R;

import java.util.Arrays;

/**
 * Settings panel of the camera (prefs "com.brarara.gycamera"): shutter sound, touch-screen shutter,
 * delayed shot (off, 3s, 6s, 9s) and photo quality (0 normal, 1 fine, 2 superfine). Each tap
 * switches one setting on and tells the activity its key.
 */
class SettingsPanel implements View.OnClickListener {
	/**
	 * The array order is the cycle order. The empty string means no delay, and it is also the
	 * default when nothing is stored.
	 */
	private static final String[] DELAYS = { "", "3s", "6s", "9s" };
	final CameraActivity activity;
	private SharedPreferences prefs;
	private View layout, soundImage, touchImage;
	private TextView delayText, qualityText;

	SettingsPanel(CameraActivity activity) {
		this.activity = activity;
	}

	void init(CameraActivity activity) {
		prefs = activity.getSharedPreferences("com.brarara.gycamera", Context.MODE_APPEND);
		layout = activity.findViewById(IdRes.gycamera_setting_layout);
		soundImage = activity.findViewById(IdRes.gycamera_setting_sound_img);
		touchImage = activity.findViewById(IdRes.gycamera_setting_Touchscreen_img);
		delayText = (TextView) activity.findViewById(IdRes.gycamera_setting_Delay_text);
		qualityText = (TextView) activity.findViewById(IdRes.gycamera_setting_quality_text);
		activity.findViewById(IdRes.gycamera_setting_sound).setOnClickListener(this);
		activity.findViewById(IdRes.gycamera_setting_Touchscreen).setOnClickListener(this);
		activity.findViewById(IdRes.gycamera_setting_Delay).setOnClickListener(this);
		activity.findViewById(IdRes.gycamera_setting_quality).setOnClickListener(this);
		// Makes the views show the stored values at once, before any tap.
		refresh();
	}

	boolean isShowing() {
		return layout.getVisibility() == View.VISIBLE;
	}

	void show() {
		layout.setVisibility(View.VISIBLE);
		activity.cameraUi.setSettingSelected(true);
	}

	void hide() {
		layout.setVisibility(View.GONE);
		activity.cameraUi.setSettingSelected(false);
	}

	int getPhotoQuality() {
		return prefs.getInt("key_photoquality_state", 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		String key;
		SharedPreferences.Editor editor = prefs.edit();
		if (id == IdRes.gycamera_setting_sound) {
			// The defaults here must match refresh(): the shutter sound defaults to on and the
			// touch shutter to off.
			key = "key_shutterSound_state";
			editor.putBoolean(key, !prefs.getBoolean(key, true));
		} else if (id == IdRes.gycamera_setting_Touchscreen) {
			key = "key_touchscreenPhoto_state";
			editor.putBoolean(key, !prefs.getBoolean(key, false));
		} else if (id == IdRes.gycamera_setting_Delay) {
			key = "key_delay_state";
			// Moves to the next delay and wraps around: 9s (index 3) becomes (3+1)%4 = 0, which is
			// off. An unknown stored string gives index -1, so the next value is also off.
			editor.putString(key, DELAYS[(delayIndex() + 1) % DELAYS.length]);
		} else {
			key = "key_photoquality_state";
			// Cycles 0, 1, 2 and back to 0; for example, 2 gives (2+1)%3 = 0, which is normal.
			editor.putInt(key, (getPhotoQuality() + 1) % 3);
		}
		// commit writes before it returns, so refresh and the activity both read the new value.
		editor.commit();
		refresh();
		activity.onPreferenceChanged(key);
	}

	private int delayIndex() {
		return Arrays.asList(DELAYS).indexOf(prefs.getString("key_delay_state", ""));
	}

	private void refresh() {
		soundImage.setSelected(prefs.getBoolean("key_shutterSound_state", true));
		touchImage.setSelected(prefs.getBoolean("key_touchscreenPhoto_state", false));
		// Math.max shows the first name for an unknown stored delay, which has index -1.
		delayText.setText(activity.getResources().getStringArray(R.array.gycamera_delay_names)[Math.max(delayIndex(), 0)]);
		qualityText.setText(activity.getResources().getStringArray(R.array.gycamera_quality_names)[getPhotoQuality()]);
	}
}
