package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.SingleParam;
import com.google.gson.Gson;

/**
 * Stands in for the native makeup engine: applies a look (CombineParam JSON) to a copy of the photo
 * at the face's 80 key points. Each material's pArray is {red, green, blue, strength 0-100}; pKind
 * 1 tints the lips (points 58-79), 2 the cheeks (below the eyes' outer corners), 3 the eyelids (the eyes, 30-45,
 * drawn 1.6 times larger) and 4 the brows (20-29), blending the colour over the photo's pixels.
 * The inputs are left as they are; the result is null when there is no photo.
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
		Bitmap result = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (SingleParam param : new Gson().fromJson(jsonParams, CombineParam.class).cParams) {
			int[] a = param.pArray;
			paint.setColor(Color.argb(a[3] * 255 / 100, a[0], a[1], a[2]));
			paint.setStyle(Paint.Style.FILL);
			if (param.pKind == 1) {
				canvas.drawPath(shape(58, 22, 1f), paint);
			} else if (param.pKind == 2) {
				float down = (y(58) - y(30)) * 0.6f;
				canvas.drawCircle(x(34), y(30) + down, (x(30) - x(34)) * 0.6f, paint);
				canvas.drawCircle(x(38), y(38) + down, (x(38) - x(42)) * 0.6f, paint);
			} else if (param.pKind == 3) {
				canvas.drawPath(shape(30, 8, 1.6f), paint);
				canvas.drawPath(shape(38, 8, 1.6f), paint);
			} else if (param.pKind == 4) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(Math.max(2, result.getWidth() / 60));
				canvas.drawPath(shape(20, 5, 1f), paint);
				canvas.drawPath(shape(25, 5, 1f), paint);
			}
		}
		return result;
	}

	private int x(int point) {
		return points[point * 2];
	}

	private int y(int point) {
		return points[point * 2 + 1];
	}

	/** The path through n points from first, scaled about their centre. */
	private Path shape(int first, int n, float scale) {
		float cx = 0;
		float cy = 0;
		for (int i = first; i < first + n; i++) {
			cx += x(i) / (float) n;
			cy += y(i) / (float) n;
		}
		Path path = new Path();
		for (int i = first; i < first + n; i++) {
			float px = cx + (x(i) - cx) * scale;
			float py = cy + (y(i) - cy) * scale;
			if (i == first) {
				path.moveTo(px, py);
			} else {
				path.lineTo(px, py);
			}
		}
		return path;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		callback.onBitmapSaved(result);
	}
}
