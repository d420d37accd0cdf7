package com.brarara.library.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.brarara.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the first bitmap as a JPEG into the app's picture folder (or the given file), lets the
 * media scanner add it to the gallery and reports the file's Uri and path (both null on failure).
 */
public class BitmapSaveTask extends AsyncTask<Bitmap, Void, Uri> {
	final Context context;
	final File file;
	final SaveListener listener;

	/** sourceUri is the picture the bitmap was made from; the copy is saved as a new file. */
	public BitmapSaveTask(Context context, Uri sourceUri, File file, SaveListener listener) {
		this.context = context.getApplicationContext();
		this.file = file != null ? file : getSaveFile(context, null);
		this.listener = listener;
	}

	/** A file in <external storage>/美人妆, named name or IMG_<time>.jpg. */
	public static File getSaveFile(Context context, String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "美人妆");
		dir.mkdirs();
		return new File(dir, name != null ? name : "IMG_" + System.currentTimeMillis() + ".jpg");
	}

	@Override
	protected void onPreExecute() {
		listener.onSaveStart();
	}

	@Override
	protected Uri doInBackground(Bitmap... bitmaps) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			return Uri.fromFile(file);
		} catch (IOException e) {
			Logger.error("BitmapSaveTask", "save " + file, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Uri uri) {
		if (uri != null) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		}
		listener.onSaveComplete(uri, uri != null ? file.getPath() : null);
	}
}
