package com.brarara.camerasdk;

import android.location.Location;
import android.net.Uri;

import com.brarara.library.util.SaveListener;

/**
 * Saves captured pictures in the background, one after another. The listener set for the next
 * picture (else the activity's saveListener) hears of each on the UI thread; after stop() no new
 * picture is taken on.
 */
class PhotoSaver {
	final CameraActivity activity;
	boolean stopped;
	private SaveListener callback;

	PhotoSaver(CameraActivity activity) {
		this.activity = activity;
	}

	void stop() {
		stopped = true;
	}

	void setCallback(SaveListener callback) {
		this.callback = callback;
	}

	void addImage(byte[] jpeg, Uri uri, String title, Location location, int width, int height, int orientation,
			int cameraId) {
		if (stopped) {
			return;
		}
		SaveListener listener = callback != null ? callback : activity.saveListener;
		callback = null;
		new SaveTask(this, listener, jpeg, uri, title, location, width, height, orientation, cameraId).execute();
	}
}
