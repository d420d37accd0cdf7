package com.brarara.library.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Runs bitmap tasks on the shared thread pool, so they run beside each other rather than one
 * after another.
 */
public class AsyncTaskRunner {
	public static void execute(AsyncTask<Bitmap, ?, ?> task, Bitmap... params) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
