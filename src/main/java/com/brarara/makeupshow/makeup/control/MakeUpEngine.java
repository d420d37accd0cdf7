package com.brarara.makeupshow.makeup.control;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.SingleParam;

/**
 * Stands in for the native makeup engine of the try-on screen and of the star looks (CombineTask):
 * renders a look (CombineParam) on the photo's pixels at the face's 80 key points (x, y pairs as
 * KeyPointDetector gives them).
 * Each material's pArray is {red, green, blue, strength 0-100}; pKind 1 colours the lips (points
 * 58-79), 2 the cheeks (below the eyes), 3 the eyelids (30-37, 38-45, 1.6 times larger) and 4 the
 * brows (20-24, 25-29): each pixel inside the part's ellipse is blended towards the colour by the
 * strength, fading to the ellipse's edge. The photo is left as it is.
 */
public class MakeUpEngine {
	private static final MakeUpEngine instance = new MakeUpEngine();

	public static MakeUpEngine getInstance() {
		return instance;
	}

	/** The made-up photo's pixels (width x height, by rows). */
	public int[] render(Bitmap photo, int[] points, CombineParam look) {
		int w = photo.getWidth();
		int h = photo.getHeight();
		int[] pixels = new int[w * h];
		photo.getPixels(pixels, 0, w, 0, 0, w, h);
		for (SingleParam param : look.cParams) {
			int[] a = param.pArray;
			if (param.pKind == 1) {
				blend(pixels, w, h, points, 58, 22, 1f, 0, a);
			} else if (param.pKind == 2) {
				float down = (points[58 * 2 + 1] - points[30 * 2 + 1]) * 0.6f;
				blend(pixels, w, h, points, 30, 8, 1.2f, down, a);
				blend(pixels, w, h, points, 38, 8, 1.2f, down, a);
			} else if (param.pKind == 3) {
				blend(pixels, w, h, points, 30, 8, 1.6f, 0, a);
				blend(pixels, w, h, points, 38, 8, 1.6f, 0, a);
			} else if (param.pKind == 4) {
				blend(pixels, w, h, points, 20, 5, 1f, 0, a);
				blend(pixels, w, h, points, 25, 5, 1f, 0, a);
			}
		}
		return pixels;
	}

	/** Blends the ellipse round points first..first+n-1 (their box scaled, moved down by down). */
	private static void blend(int[] pixels, int w, int h, int[] points, int first, int n, float scale,
			float down, int[] a) {
		float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
		for (int i = first; i < first + n; i++) {
			left = Math.min(left, points[i * 2]);
			right = Math.max(right, points[i * 2]);
			top = Math.min(top, points[i * 2 + 1]);
			bottom = Math.max(bottom, points[i * 2 + 1]);
		}
		float cx = (left + right) / 2;
		float cy = (top + bottom) / 2 + down;
		float rx = Math.max(2, (right - left) / 2 * scale);
		float ry = Math.max(2, (bottom - top) / 2 * scale);
		for (int y = Math.max(0, (int) (cy - ry)); y <= Math.min(h - 1, (int) (cy + ry)); y++) {
			for (int x = Math.max(0, (int) (cx - rx)); x <= Math.min(w - 1, (int) (cx + rx)); x++) {
				float d = (x - cx) * (x - cx) / (rx * rx) + (y - cy) * (y - cy) / (ry * ry);
				if (d < 1) {
					float t = a[3] / 100f * (1 - d);
					int c = pixels[y * w + x];
					pixels[y * w + x] = Color.argb(Color.alpha(c), mix(Color.red(c), a[0], t),
							mix(Color.green(c), a[1], t), mix(Color.blue(c), a[2], t));
				}
			}
		}
	}

	private static int mix(int from, int to, float t) {
		return Math.round(from + (to - from) * t);
	}
}
