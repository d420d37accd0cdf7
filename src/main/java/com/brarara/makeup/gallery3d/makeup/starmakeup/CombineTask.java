package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.makeupshow.makeup.control.MakeUpEngine;
import com.google.gson.Gson;

/**
 * Applies a look (CombineParam JSON) to the photo at the face's 80 key points in the background:
 * the makeup engine (MakeUpEngine) renders it into a new bitmap. The inputs are left as they are;
 * the result is null when there is no photo.
 */
class CombineTask extends AsyncTask<Bitmap, Void, Bitmap> {
	final StarModuleMakeupActivity context;
	final int[] points;
	final String jsonParams;
	final ResultCallback callback;

	CombineTask(StarModuleMakeupActivity context, int[] keyPositions, String jsonParams, ResultCallback callback) {
		this.context = context;
		this.points = keyPositions;
		this.jsonParams = jsonParams;
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(Bitmap... bitmaps) {
		if (bitmaps[0] == null || bitmaps[0].isRecycled()) {
			return null;
		}
		int[] pixels = MakeUpEngine.getInstance().render(bitmaps[0], points, new Gson().fromJson(jsonParams, CombineParam.class));
		return Bitmap.createBitmap(pixels, bitmaps[0].getWidth(), bitmaps[0].getHeight(), Bitmap.Config.ARGB_8888);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		callback.onLookApplied(result);
	}
}
