/*
 * Deletion runs in doInBackground so the file work stays off the UI thread, and resetCacheSize is
 * called from onPostExecute, which AsyncTask runs on the main thread after the deletion finishes.
 */
package com.brarara.mycenter.app.settings.task;

import android.os.AsyncTask;

import com.brarara.mycenter.app.settings.SettingsCenterActivity;
import com.brarara.mycenter.app.settings.cache.CacheSizeCalculator;

import java.io.File;

/** Empties the folders CacheSizeCalculator counts, then shows the cache as empty. */
public class ClearCacheTask extends AsyncTask<Void, Void, Void> {

	final SettingsCenterActivity activity;

	public ClearCacheTask(SettingsCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (File dir : CacheSizeCalculator.getCacheDirs(activity)) {
			// keep=true empties each folder but leaves it in place; a null external cache folder
			// is skipped by delete.
			CacheSizeCalculator.delete(dir, true);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.resetCacheSize();
	}
}
