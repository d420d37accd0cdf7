/*
 * Turns an image Uri into a bitmap sized to the screen and rotated by its recorded orientation.
 * loadScaledBitmap opens the Uri through the content resolver and reads only the bounds to reject
 * small images. It then decodes the full image from a fresh stream, gets an orientation code from
 * getOrientation, converts it with orientationToDegrees and passes it with the screen width to
 * BitmapUtil.scaleAndRotate. All methods are static and keep no state between calls.
 */
package com.brarara.makeupshow.makeup.image;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import com.brarara.library.bitmap.BitmapUtil;
import com.brarara.library.util.CursorUtil;
import com.brarara.library.util.FileUtil;
import com.brarara.library.util.DensityUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderUtils {

	private static float thumbTextSize = 14;
	private static float labelTextSize = 14;
	private static int sampleSize = 8;

	/**
	 * Returns an ExifInterface orientation code, with a different fallback on each path:
	 * ORIENTATION_NORMAL (1) when the resolver returns no cursor, -1 for an empty cursor or an
	 * unlisted angle, and 0 when the query throws. orientationToDegrees turns all three into 0
	 * degrees.
	 */
	public static int getOrientation(Context context, Uri photoUri) {
		int result = 1;
		if ("file".equals(photoUri.getScheme())) {
			result = getExifOrientation(photoUri.getPath());
		} else {
			if (photoUri.toString().contains(
					"content://com.android.email.attachmentprovider")) {
				result = FileUtil.getOrientation(context, photoUri);
			} else {
				Cursor cursor = null;
				try {
					cursor = context.getContentResolver().query(photoUri,
							new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, 
							null, null, null);
					if (cursor == null) {
						result = ExifInterface.ORIENTATION_NORMAL;
					} else if (!cursor.moveToNext()) {
						result = -1;
					} else {
						// The column holds degrees, which are mapped back to EXIF codes so every
						// branch returns the same kind of value, e.g. 270 becomes
						// ORIENTATION_ROTATE_270, which orientationToDegrees turns back into 270.
						int orientation = cursor.getInt(0);
						/* We only recognize a subset of orientation tag values. */
						switch (orientation) {
						case 0:
							result = ExifInterface.ORIENTATION_NORMAL;
							break;
						case 90:
							result = ExifInterface.ORIENTATION_ROTATE_90;
							break;					
						case 180:
							result = ExifInterface.ORIENTATION_ROTATE_180;
							break;							
						case 270:
							result = ExifInterface.ORIENTATION_ROTATE_270;
							break;
						default:
							result = -1;
						}
					}
				} catch(Exception e) {
					result = 0;
				} finally {
					CursorUtil.close(cursor);		
				}
			}
		}
		return result;
	}

	/**
	 * Yields -1 when the file can't be read as EXIF, since the IOException is only printed, and
	 * ORIENTATION_NORMAL when the file has no orientation tag.
	 */
	public static int getExifOrientation(String filepath) {
		int orientation = -1;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filepath);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		if (exif != null) {
			orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		}
		return orientation;
	}

	/**
	 * Only the three pure rotation codes give a non-zero result; normal, flipped and transposed
	 * codes, -1 and 0 all give 0, so an unknown orientation means no rotation.
	 */
	public static int orientationToDegrees(int orientation) {
		int degree = 0;
		if(orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			degree = 90;
		} else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			degree = 180;
		} else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			degree = 270;
		}
		return degree;
	}

	/**
	 * Returns the first row of the media store DATA column, or null when no row matches or the
	 * query fails; a null cursor raises a NullPointerException that the catch turns into the same
	 * null.
	 */
	public static String getPathFromUri(Uri uri, Context activity) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		try {
			Cursor cursor = activity.getContentResolver().query(uri,
					filePathColumn, null, null, null);
			if(cursor.moveToFirst()) {
				String path = cursor.getString(0);
				cursor.close();
				return path;
			}
			cursor.close();
		} catch(Exception e) {
			Log.w("ImageLoader", "Failed to getPathFromUri", e);
		}
		return null;
	}

	/**
	 * Returns null if no stream opens or either side is under 50 pixels, e.g. a 40x800 image. Any
	 * later failure returns whatever was last assigned, so an OutOfMemoryError inside
	 * scaleAndRotate still yields the unscaled decode.
	 */
	public static Bitmap loadScaledBitmap(Uri src, Activity activity) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			try {
				//decode dimensions
				is = activity.getContentResolver().openInputStream(src);
			} catch(OutOfMemoryError e) {
				return bitmap;
			} catch(FileNotFoundException e) {
				// On FileNotFoundException the file at the media store path is prepared and the
				// open is retried once; a second failure returns null. A null path makes new File
				// throw, which the outer catch logs before returning null.
				try {
					FileUtils.prepareFile(new File(getPathFromUri(src, activity)));
					is = activity.getContentResolver().openInputStream(src);
				} catch(FileNotFoundException e1) {
					return bitmap;
				}
			}
			// The bounds-only decode reads the size without allocating pixels. It consumes the
			// stream, so the full image is decoded from a second stream of the same Uri.
			final BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, opts);
			final int width = opts.outWidth;
			final int height = opts.outHeight;
			if(width < 50 || height < 50) {
				return bitmap;
			}

			DensityUtil.closeStream(is);
			is = activity.getContentResolver().openInputStream(src);
			bitmap = BitmapFactory.decodeStream(is);
			final DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final int degrees = orientationToDegrees(getOrientation(activity, src));
			bitmap = BitmapUtil.scaleAndRotate(bitmap, metrics.widthPixels, degrees);
		} catch(OutOfMemoryError e) {
			// return whatever was decoded so far
		} catch(Exception e) {
			Log.w("ImageLoader", "Failed to loadScaledBitmap", e);
		} finally {
			DensityUtil.closeStream(is);
		}
		return bitmap;
	}

}
