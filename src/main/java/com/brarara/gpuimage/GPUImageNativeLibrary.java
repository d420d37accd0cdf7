package com.brarara.gpuimage;

import com.brarara.albumsdk.config.ConfigValues;

/**
 * Stand-in for the native skin-beauty filter library. skinBeautySetParameter keeps the beauty
 * level (0..BEAUTY_MAX) and step (smoothing radius); skinBeauty smooths ARGB pixels with a box
 * blur of that radius, blended in by level / BEAUTY_MAX. Level or step 0 leaves them unchanged.
 */
public class GPUImageNativeLibrary {
	private static int level, step;

	public static synchronized void skinBeautySetParameter(int level, int step) {
		GPUImageNativeLibrary.level = level;
		GPUImageNativeLibrary.step = step;
	}

	public static void skinBeauty(int[] pixels, int width, int height) {
		int level, radius;
		synchronized (GPUImageNativeLibrary.class) {
			level = Math.min(GPUImageNativeLibrary.level, ConfigValues.BEAUTY_MAX.get());
			radius = step;
		}
		if (level <= 0 || radius <= 0) {
			return;
		}
		int[] blurred = blur(blur(pixels, height, width, width, 1, radius), width, height, 1, width, radius);
		int max = ConfigValues.BEAUTY_MAX.get();
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i], b = blurred[i], c = p & 0xff000000;
			for (int shift = 0; shift < 24; shift += 8) {
				int v = (p >> shift) & 255;
				c |= (v + (((b >> shift) & 255) - v) * level / max) << shift;
			}
			pixels[i] = c;
		}
	}

	/** Mean of each pixel's neighbours within radius along lines of len pixels. */
	private static int[] blur(int[] src, int lines, int len, int lineStep, int stride, int radius) {
		int[] out = new int[src.length];
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			for (int i = 0; i < len; i++) {
				int r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
					int p = src[base + k * stride];
					r += (p >> 16) & 255;
					g += (p >> 8) & 255;
					b += p & 255;
				}
				out[base + i * stride] = (src[base + i * stride] & 0xff000000) | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}
}
