package com.brarara.camerasdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.brarara.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Camera helpers: caller handling, display and picture rotation, size choice, MediaStore rows.
 */
final class CameraUtils {
	private static long lastClickTime;

	/** True for a click less than 500 ms after the last one let through. */
	static boolean isFastDoubleClick() {
		long time = SystemClock.uptimeMillis();
		long delta = time - lastClickTime;
		if (0 < delta && delta < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/** The camera was opened for another app's package (key_current_packname). */
	static boolean shouldReturnToCaller(Context context) {
		String pkg = ((Activity) context).getIntent().getStringExtra("key_current_packname");
		return pkg != null && !pkg.equals(context.getPackageName());
	}

	/** Goes back to the app named by key_current_packname and closes the camera. */
	static void returnToCaller(Context context) throws ActivityNotFoundException {
		Activity activity = (Activity) context;
		Intent intent = context.getPackageManager()
				.getLaunchIntentForPackage(activity.getIntent().getStringExtra("key_current_packname"));
		if (intent == null) {
			throw new ActivityNotFoundException();
		}
		context.startActivity(intent);
		activity.finish();
	}

	/** Started as the system's image-capture screen. */
	static boolean isSystemCamera(Activity activity) {
		return MediaStore.ACTION_IMAGE_CAPTURE.equals(activity.getIntent().getAction());
	}

	/** Preview frames in NV21, as the face detector and the filter read them. */
	static void configureCamera(Camera camera, boolean switching) {
		Logger.d(CameraActivity.logTag, "configure camera, switching " + switching);
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewFormat(ImageFormat.NV21);
		camera.setParameters(parameters);
	}

	static void showToast(Context context, int resId) {
		MainThreadHelper.getInstance(Looper.getMainLooper()).post(new ToastRunnable(context, resId));
	}

	static int getDisplayRotation(Activity activity) {
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		default:
			return 0;
		}
	}

	/** Preview rotation for the display rotation, mirrored for the front camera. */
	static int getDisplayOrientation(int degrees, int cameraId) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}

	/** Rotation of the picture for the device orientation (0 while it is unknown). */
	static int getJpegRotation(int cameraId, int orientation) {
		if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			return 0;
		}
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (info.orientation - orientation + 360) % 360;
		}
		return (info.orientation + orientation) % 360;
	}

	/** The JPEG decoded (1/sampleSize of its size) and turned by orientation degrees. */
	static Bitmap decodeRotatedBitmap(byte[] jpeg, int orientation, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
		if (bitmap == null || orientation == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.setRotate(orientation);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	static String createJpegName(long dateTaken) {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US).format(new Date(dateTaken));
	}

	/** A new MediaStore row for a JPEG in DCIM/Camera. */
	static Uri insertImage(ContentResolver resolver, String title, long dateTaken, int width, int height) {
		ContentValues values = new ContentValues();
		values.put(ImageColumns.TITLE, title);
		values.put(ImageColumns.DISPLAY_NAME, title + ".jpg");
		values.put(ImageColumns.DATE_TAKEN, dateTaken);
		values.put(ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(ImageColumns.WIDTH, width);
		values.put(ImageColumns.HEIGHT, height);
		values.put(ImageColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				"Camera/" + title + ".jpg").getPath());
		return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	static void updateExifOrientation(String path, int degrees) {
		try {
			ExifInterface exif = new ExifInterface(path);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(degrees == 90 ? ExifInterface.ORIENTATION_ROTATE_90
					: degrees == 180 ? ExifInterface.ORIENTATION_ROTATE_180
							: degrees == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
			exif.saveAttributes();
		} catch (Exception e) {
			Logger.error(CameraActivity.logTag, "exif " + path, e);
		}
	}

	/** Announces the new photo (Camera.ACTION_NEW_PICTURE). */
	static void recordCapture(Context context, Uri uri, String source, int pitch, int azimuth) {
		Logger.d(CameraActivity.logTag, "capture " + uri + " by " + source + ", pitch " + pitch + ", azimuth " + azimuth);
		if (uri != null) {
			context.sendBroadcast(new Intent(Camera.ACTION_NEW_PICTURE, uri));
		}
	}

	static void closeSilently(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
		}
	}

	static List<Point> toPointList(List<Camera.Size> sizes) {
		List<Point> points = new ArrayList<Point>();
		for (Camera.Size s : sizes) {
			points.add(new Point(s.width, s.height));
		}
		return points;
	}

	/** Sizes of the screen's shape (fullScreen) or of 4:3. */
	static List<Point> filterByAspectRatio(List<Point> sizes, Activity activity, boolean fullScreen) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		double target = fullScreen ? (double) Math.max(dm.widthPixels, dm.heightPixels)
				/ Math.min(dm.widthPixels, dm.heightPixels) : 4.0 / 3;
		List<Point> result = new ArrayList<Point>();
		for (Point p : sizes) {
			if (Math.abs((double) Math.max(p.x, p.y) / Math.min(p.x, p.y) - target) <= 0.05) {
				result.add(p);
			}
		}
		return result;
	}

	/** Preview size of the picture's shape whose height is nearest the screen's short side. */
	static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double ratio) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int target = Math.min(dm.widthPixels, dm.heightPixels);
		Camera.Size best = null;
		for (int pass = 0; pass < 2 && best == null; pass++) {
			for (Camera.Size s : sizes) {
				if ((pass > 0 || Math.abs((double) s.width / s.height - ratio) <= 0.05)
						&& (best == null || Math.abs(s.height - target) < Math.abs(best.height - target))) {
					best = s;
				}
			}
		}
		return best;
	}

	/** The camera's own size as compared with the chosen preview size. */
	static Camera.Size convertSize(Camera.Size size) {
		return size;
	}

	/** A drawable, else raw, resource of this name (0 when there is none). */
	static int getResourceId(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id != 0 ? id : context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
