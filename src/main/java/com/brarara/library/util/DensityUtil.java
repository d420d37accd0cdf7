/*
 * Converts dp to pixels, rates clicks, reads system bar heights and does small view chores, some
 * by passing straight on to NetworkUtil. The click checks all share the static lastClickTime, so a
 * click accepted on one screen makes a quick click on any other screen count as fast. scaleBitmap
 * fits a bitmap into a box after turning it.
 */
package com.brarara.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.Closeable;
import java.io.IOException;

/**
 * Screen-size, click-rate and small view helpers shared by the screens.
 */
public class DensityUtil {
	/**
	 * Time of the last click that isFastDoubleClick accepted; shared by every caller of the click
	 * checks.
	 */
	private static long lastClickTime;

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	/** True when the previous click was less than 500 ms ago. */
	public static boolean isFastClick() {
		return isFastDoubleClick(500L);
	}

	/** True when the previous click was less than intervalMs ago; otherwise this click is recorded. */
	public static synchronized boolean isFastDoubleClick(long intervalMs) {
		long now = System.currentTimeMillis();
		// A rejected click leaves lastClickTime alone, so the gap is measured from the last
		// accepted click: with 500 ms, clicks at 0, 300 and 600 ms are accepted, rejected, then
		// accepted.
		if (now - lastClickTime < intervalMs) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	public static boolean isClickAllowed(long intervalMs) {
		return !isFastDoubleClick(intervalMs);
	}

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtil.isNetworkAvailable(context);
	}

	public static int getResourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static void closeStream(Closeable stream) {
		closeQuietly(stream);
	}

	public static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			// An IOException from close is swallowed, so callers get no sign of it.
			stream.close();
		} catch (IOException e) {
		}
	}

	public static void bindClickListener(OnClickListener listener, View... views) {
		for (View view : views) {
			view.setOnClickListener(listener);
		}
	}

	/** Drops an old drawing cache so the next getDrawingCache shows the view as it is now. */
	public static void prepareDrawingCache(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
	}

	public static void setSelectedView(Activity activity, View view, boolean selected) {
		view.setSelected(selected);
	}

	/** Scales the bitmap to fit inside maxWidth x maxHeight (keeping its shape), rotated by degrees. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int degrees) {
		// A turn by an odd multiple of 90 degrees swaps width and height before fitting, so the
		// turned picture is matched to the box: 4000x3000 turned 90 into 1080x1920 gives w 3000, h
		// 4000, scale min(0.36, 0.48) = 0.36, result 1080x1440.
		boolean turned = degrees % 180 != 0;
		int w = turned ? bitmap.getHeight() : bitmap.getWidth();
		int h = turned ? bitmap.getWidth() : bitmap.getHeight();
		float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
		if (degrees == 0) {
			return Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// Scaling first and rotating second lets createBitmap size the output to the scaled,
		// turned bounds; 180 and any other non-zero angle also take this path.
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static void measureViews(View... views) {
		for (View view : views) {
			// A measure spec of 0 is UNSPECIFIED with size 0, so each view measures to its own
			// wanted size, readable afterwards from getMeasuredWidth and getMeasuredHeight.
			view.measure(0, 0);
		}
	}

	public static int getStatusBarHeight(Context context) {
		return getSystemDimen(context, "status_bar_height");
	}

	public static int getNavigationBarHeight(Context context) {
		return getSystemDimen(context, "navigation_bar_height");
	}

	private static int getSystemDimen(Context context, String name) {
		Resources res = context.getResources();
		int id = res.getIdentifier(name, "dimen", "android");
		// getIdentifier returns 0 when the platform has no such dimen, and the height is then
		// reported as 0 instead of throwing.
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}

	public static void setVisibility(int visibility, View... views) {
		for (View view : views) {
			view.setVisibility(visibility);
		}
	}
}
