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
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;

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
	private static final int[] EXIF_ROTATIONS = { ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90,
			ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270 };
	private static long lastClickTime;

	/** True for a click less than 500 ms after the last one let through. */
	static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (0 < time - lastClickTime && time - lastClickTime < 500) {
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

	/** Display rotation in degrees. */
	static int getDisplayRotation(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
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

	/** The JPEG decoded at 1/sampleSize and turned by orientation degrees. */
	static Bitmap decodeRotatedBitmap(byte[] jpeg, int orientation, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
		if (bitmap == null || orientation == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.setRotate(orientation);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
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
		values.put(ImageColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				+ "/Camera/" + title + ".jpg");
		return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	static void updateExifOrientation(String path, int degrees) {
		try {
			ExifInterface exif = new ExifInterface(path);
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(EXIF_ROTATIONS[degrees / 90 % 4]));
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

	/** The sizes of the screen's shape (fullScreen) or of 4:3. */
	static List<Point> filterByAspectRatio(List<Point> sizes, Activity activity, boolean fullScreen) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		double target = fullScreen ? ratio(dm.widthPixels, dm.heightPixels) : 4.0 / 3;
		List<Point> result = new ArrayList<Point>();
		for (Point p : sizes) {
			if (Math.abs(ratio(p.x, p.y) - target) <= 0.05) {
				result.add(p);
			}
		}
		return result;
	}

	private static double ratio(int a, int b) {
		return (double) Math.max(a, b) / Math.min(a, b);
	}

	/** The preview size of the picture's shape (else any) whose height is nearest the screen's short side. */
	static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double ratio) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int target = Math.min(dm.widthPixels, dm.heightPixels);
		Camera.Size best = null;
		for (int pass = 0; pass < 2 && best == null; pass++) {
			for (Camera.Size s : sizes) {
				if ((pass > 0 || Math.abs(ratio(s.width, s.height) - ratio) <= 0.05)
						&& (best == null || Math.abs(s.height - target) < Math.abs(best.height - target))) {
					best = s;
				}
			}
		}
		return best;
	}

	/** The camera's size as compared with a chosen preview size. */
	static Camera.Size convertSize(Camera.Size size) {
		return size;
	}

	/** A drawable, else raw, resource of this name (0 when there is none). */
	static int getResourceId(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id != 0 ? id : context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
