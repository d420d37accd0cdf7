package com.brarara.sdk.decorate.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.brarara.Logger;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sdk.decorate.DecorateActivity;
import com.brarara.sdk.decorate.core.DecorateManager;
import com.google.gson.Gson;

/**
 * Loads one decoration item (a SingleParam JSON, pName = category + icon) for the photo: its image
 * res/<category>/<icon>.png in the decorate folder, sized and placed from the face key points by
 * its category's rule, then moved and sized by its pArray {x offset, y offset (percent of its
 * width, height), width, height (percent of the rule's), side}. Side 1 mirrors the anchor to the
 * face's other side (the second earring).
 */
public class AreaLoadTask extends AsyncTask<Bitmap, Void, int[]> {
	static final String[] CATEGORIES = { "hat", "hairstyle", "hairdecoration", "glass", "beard", "earring", "necklace" };
	/** Two key points whose middle is the anchor: forehead top, upper left of the outline, outer eye corners, nose end and chin, ear lobe, chin. */
	static final int[][] ANCHORS = { { 15, 15 }, { 15, 15 }, { 13, 13 }, { 34, 38 }, { 57, 5 }, { 9, 9 }, { 5, 5 } };
	/** Width in face widths. */
	static final float[] WIDTHS = { 1.3f, 1.6f, 0.35f, 0.95f, 0.6f, 0.15f, 1.1f };
	/** Share of the height above the anchor. */
	static final float[] ABOVE = { 0.85f, 0.3f, 0.5f, 0.5f, 0.5f, 0f, 0f };

	final DecorateActivity activity;
	final String json;
	final AreaPointListener listener;
	Bitmap decoration;

	public AreaLoadTask(DecorateActivity activity, String json, AreaPointListener listener) {
		this.activity = activity;
		this.json = json;
		this.listener = listener;
	}

	@Override
	protected int[] doInBackground(Bitmap... bitmaps) {
		try {
			SingleParam param = new Gson().fromJson(json, SingleParam.class);
			int[] points = activity.getFeaturePoints();
			int c = 0;
			while (!param.pName.startsWith(CATEGORIES[c])) {
				c++;
			}
			int a = ANCHORS[c][0];
			int b = ANCHORS[c][1];
			if (param.pArray[4] == 1) {
				a = (30 - a) % 20;
				b = (30 - b) % 20;
			}
			Bitmap image = BitmapFactory.decodeFile(DecorateManager.getInstance().getDecoratePath(activity) + "/res/"
					+ CATEGORIES[c] + "/" + param.pName.substring(CATEGORIES[c].length()) + ".png");
			int w = Math.max(1, Math.round(Math.abs(points[0] - points[20]) * WIDTHS[c] * param.pArray[2] / 100));
			int h = Math.max(1, Math.round(w * param.pArray[3] / 100f * image.getHeight() / image.getWidth()));
			decoration = Bitmap.createScaledBitmap(image, w, h, true);
			float x = (points[a * 2] + points[b * 2]) / 2f - w / 2f + w * param.pArray[0] / 100f;
			float y = (points[a * 2 + 1] + points[b * 2 + 1]) / 2f - h * ABOVE[c] + h * param.pArray[1] / 100f;
			return new int[] { Math.round(x), Math.round(y), w, h };
		} catch (Exception e) {
			Logger.error("AreaLoadTask", json, e);
			return new int[4];
		}
	}

	@Override
	protected void onPostExecute(int[] area) {
		listener.onAreaPoint(decoration, area);
	}
}
