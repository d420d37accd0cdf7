package com.brarara.library.detect;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for a native face key-point engine. detect(photo) computes 80 points (160 ints, x then
 * y) from the photo's size: a face centred in the upper middle of the photo. getKeyPoints copies
 * the last result. Points: 0-19 face outline, 20-24 left brow, 25-29 right brow, 30-37 left eye,
 * 38-45 right eye, 46-57 nose line, 58-79 mouth.
 */
public class KeyPointDetector {
	private static final int[] points = new int[160];

	/** The stand-in has no model files to load. */
	public static void init(Context context) {
	}

	/** False when the photo is empty or shows nothing where the face would be (its centre has the corner's colour). */
	public static synchronized boolean detect(Bitmap photo) {
		int w = photo.getWidth();
		int h = photo.getHeight();
		float fw = Math.min(w, h * 0.75f) * 0.6f;
		float fh = fw * 1.3f;
		float cx = w / 2f;
		float cy = h * 0.45f;
		ring(0, 20, cx, cy, fw / 2, fh / 2);
		line(20, 5, cx - fw * 0.35f, cy - fh * 0.18f, cx - fw * 0.08f, cy - fh * 0.2f);
		line(25, 5, cx + fw * 0.08f, cy - fh * 0.2f, cx + fw * 0.35f, cy - fh * 0.18f);
		ring(30, 8, cx - fw * 0.2f, cy - fh * 0.08f, fw * 0.1f, fh * 0.03f);
		ring(38, 8, cx + fw * 0.2f, cy - fh * 0.08f, fw * 0.1f, fh * 0.03f);
		line(46, 12, cx, cy - fh * 0.05f, cx, cy + fh * 0.12f);
		ring(58, 22, cx, cy + fh * 0.25f, fw * 0.18f, fh * 0.05f);
		return w > 0 && h > 0 && photo.getPixel(Math.round(cx), Math.round(cy)) != photo.getPixel(0, 0);
	}

	public static synchronized void getKeyPoints(int[] out) {
		System.arraycopy(points, 0, out, 0, Math.min(out.length, points.length));
	}

	private static void ring(int first, int n, float cx, float cy, float rx, float ry) {
		for (int i = 0; i < n; i++) {
			double a = 2 * Math.PI * i / n;
			set(first + i, cx + rx * (float) Math.cos(a), cy + ry * (float) Math.sin(a));
		}
	}

	private static void line(int first, int n, float x0, float y0, float x1, float y1) {
		for (int i = 0; i < n; i++) {
			float t = (float) i / (n - 1);
			set(first + i, x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
		}
	}

	private static void set(int index, float x, float y) {
		points[index * 2] = Math.round(x);
		points[index * 2 + 1] = Math.round(y);
	}
}
