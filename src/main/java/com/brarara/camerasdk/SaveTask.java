/*
 * Runs one save off the UI thread and reports it on the UI thread. Front-camera pictures are
 * decoded upright and filtered as a bitmap, while back-camera pictures are filtered as JPEG bytes.
 * MediaHelper then writes the result into the MediaStore row that was reserved earlier, and the
 * row's DATA column is read back as the file path. onPostExecute picks between the listener and
 * the activity's save error by the saved flag alone.
 */
package com.brarara.camerasdk;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.ImageColumns;

import com.brarara.Logger;
import com.brarara.albumsdk.common.MediaHelper;
import com.brarara.library.util.SaveListener;

/**
 * One picture of PhotoSaver: beauty filter (the front camera's picture upright as a bitmap, the
 * back camera's as JPEG), written into its MediaStore row; the row's file path goes to the
 * listener, a failure to the activity's save error.
 */
class SaveTask extends AsyncTask<Void, Void, String> {
	final PhotoSaver saver;
	final SaveListener listener;
	final byte[] jpeg;
	final Uri uri;
	final String title;
	final Location location;
	final int width, height, orientation, cameraId;
	/**
	 * Set only after saveImage returns, so a later failure while reading the path still counts as
	 * success, with a null path.
	 */
	boolean saved;

	SaveTask(PhotoSaver saver, SaveListener listener, byte[] jpeg, Uri uri, String title, Location location,
			int width, int height, int orientation, int cameraId) {
		this.saver = saver;
		this.listener = listener;
		this.jpeg = jpeg;
		this.uri = uri;
		this.title = title;
		this.location = location;
		this.width = width;
		this.height = height;
		this.orientation = orientation;
		this.cameraId = cameraId;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			ContentResolver resolver = saver.activity.getContentResolver();
			Bitmap bitmap = null;
			byte[] data = jpeg;
			if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				// BitmapFactory treats a sample size of 0 as 1, so the full-size picture is
				// decoded and rotated, then handed on together with the original JPEG.
				bitmap = saver.activity.gpuFilter.filterBitmap(jpeg, CameraUtils.decodeRotatedBitmap(jpeg, orientation, 0));
			} else {
				data = saver.activity.gpuFilter.filterJpeg(jpeg);
			}
			MediaHelper.saveImage(resolver, uri, title, location, orientation, data, width, height, true, bitmap);
			saved = true;
			Cursor c = resolver.query(uri, new String[] { ImageColumns.DATA }, null, null, null);
			// A null cursor or an empty result gives a null path instead of an exception.
			String path = c != null && c.moveToFirst() ? c.getString(0) : null;
			CameraUtils.closeSilently(c);
			return path;
		} catch (Exception e) {
			Logger.error("SaveTask", "save " + uri, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		if (saved) {
			listener.onSaveComplete(uri, path);
		} else {
			saver.activity.showSaveError();
		}
	}
}
