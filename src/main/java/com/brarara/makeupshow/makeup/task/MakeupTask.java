package com.brarara.makeupshow.makeup.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.brarara.Logger;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.util.BitmapSaveTask;
import com.brarara.makeup.MakeupResultListener;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.makeupshow.makeup.control.MakeUpEngine;
import com.brarara.yuncamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Makes up the try-on screen's photo in the background: with a look (one of library), the makeup
 * engine renders it on the original photo at the screen's key points and the task is the screen's
 * current one until it ends or is cancelled; with none, the last bitmap given is taken as it is.
 * The result listener gets the pixels (a failure when memory runs out); a save listener gets the result saved as a JPEG.
 */
public class MakeupTask extends AsyncTask<Bitmap, Void, int[]> {
	final MakeUpActivity activity;
	final CombineParam style;
	final MakeupResultListener listener;
	final SaveResultListener saveListener;
	final boolean showProgress;
	Uri saved;

	public MakeupTask(MakeUpActivity activity, List<CombineParam> library, CombineParam style,
			MakeupResultListener listener, SaveResultListener saveListener, boolean showProgress) {
		this.activity = activity;
		this.style = style;
		this.listener = listener;
		this.saveListener = saveListener;
		this.showProgress = showProgress;
	}

	@Override
	protected void onPreExecute() {
		if (style != null) {
			activity.currentTask = this;
		}
		if (showProgress) {
			activity.handler.sendEmptyMessage(5);
		}
	}

	@Override
	protected int[] doInBackground(Bitmap... bitmaps) {
		Bitmap photo = style != null ? activity.getOriginalBitmap() : bitmaps[bitmaps.length - 1];
		int w = photo.getWidth();
		int h = photo.getHeight();
		int[] pixels;
		try {
			if (style != null) {
				pixels = MakeUpEngine.getInstance().render(photo, activity.getKeyPoints(), style);
			} else {
				pixels = new int[w * h];
				photo.getPixels(pixels, 0, w, 0, 0, w, h);
			}
		} catch (OutOfMemoryError e) {
			return null;
		}
		if (saveListener != null && !isCancelled()) {
			File file = BitmapSaveTask.getSaveFile(activity, null);
			try {
				FileOutputStream out = new FileOutputStream(file);
				Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
				out.close();
				saved = Uri.fromFile(file);
			} catch (Exception e) {
				Logger.error("MakeupTask", "save " + file, e);
			}
		}
		return pixels;
	}

	@Override
	protected void onPostExecute(int[] pixels) {
		if (style != null) {
			if (activity.currentTask != this) {
				return;
			}
			activity.currentTask = null;
		}
		if (listener != null && pixels == null) {
			listener.onFailed();
		} else if (listener != null) {
			listener.onResult(pixels);
		}
		if (saveListener == null) {
			return;
		}
		if (saved != null) {
			saveListener.onSaved(saved, activity.getString(R.string.makeup_share_text));
		} else {
			saveListener.onSaveFailed();
		}
	}

	/** Stops the task; it is no longer the screen's current one. */
	public void cancel() {
		cancel(true);
		if (activity.currentTask == this) {
			activity.currentTask = null;
		}
	}
}
