/*
 * Lists the jpg, jpeg and png files of one folder as a thumbnail grid, newest first, and shows a
 * chosen photo full size in an image view over the grid. onCreate fills the photos list that
 * PhotoAdapter draws and onPick indexes. The grid and the full view both decode through decode,
 * which samples the image down before loading it.
 */
package com.brarara.albumsdk.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.LayoutRes;
import com.brarara.albumsdk.R;
import com.brarara.albumsdk.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The album: the photos of one folder (time-ablum-path, else DCIM/Camera), newest first. A tap
 * opens the photo page (is_go_photopage), starts goto_path (in goto_packname) with the photo and
 * the album's extras, or returns the photo to the caller. ACTION_VIEW with a photo (the camera's
 * gallery button) opens that photo's page.
 */
public class Gallery extends Activity {
	/**
	 * Grid row positions are indexes into this list.
	 */
	final List<File> photos = new ArrayList<File>();
	private ImageView photoView;
	private GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.gyalbum_album_main);
		Intent intent = getIntent();
		String title = intent.getStringExtra("album-title");
		((TextView) findViewById(IdRes.gyalbum_titleText)).setText(title != null ? title : getString(R.string.gyalbum_all_album_title));
		findViewById(IdRes.gyalbum_cancel).setOnClickListener(new GalleryBackListener(this));
		photoView = (ImageView) findViewById(IdRes.gyalbum_gl_root_view);
		grid = (GridView) findViewById(IdRes.gyalbum_list);
		// Returns before any adapter is set, so Back then closes the album rather than hiding the
		// photo.
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
			showPhoto(intent.getData());
			return;
		}
		String path = intent.getStringExtra("time-ablum-path");
		File[] files = (path != null ? new File(path)
				: new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")).listFiles();
		// listFiles gives null for a missing or unreadable folder; the list then stays empty and
		// the no-photo message shows.
		for (int i = 0; files != null && i < files.length; i++) {
			// Lower-casing first lets IMG_1.JPG match; matches needs the whole name to fit, so
			// a.jpg.txt is skipped.
			if (files[i].getName().toLowerCase(Locale.US).matches(".*\\.(jpe?g|png)")) {
				photos.add(files[i]);
			}
		}
		Collections.sort(photos, new NewestFirstComparator());
		findViewById(IdRes.gyalbum_msgTv).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
		grid.setAdapter(new PhotoAdapter(this));
		grid.setOnItemClickListener(new PhotoClickListener(this));
	}

	void onPick(int position) {
		Uri uri = Uri.fromFile(photos.get(position));
		Intent intent = getIntent();
		String gotoPath = intent.getStringExtra("goto_path");
		// The photo-page flag wins over goto_path when both are set.
		if (intent.getBooleanExtra("is_go_photopage", false)) {
			showPhoto(uri);
		} else if (gotoPath != null) {
			String pkg = intent.getStringExtra("goto_packname");
			// putExtras copies every extra the album received, goto_path and the flags included;
			// without goto_packname the class is looked up in this app's package.
			startActivity(new Intent().putExtras(intent).setClassName(pkg != null ? pkg : getPackageName(), gotoPath).setData(uri));
			if (intent.getBooleanExtra("is_finish", true)) {
				finish();
			}
		} else {
			setResult(RESULT_OK, new Intent().setData(uri));
			finish();
		}
	}

	void showPhoto(Uri uri) {
		photoView.setImageBitmap(decode(uri, 1280));
		photoView.setVisibility(View.VISIBLE);
	}

	/** The photo page closes back to the folder; otherwise the album closes. */
	@Override
	public void onBackPressed() {
		if (photoView.getVisibility() == View.VISIBLE && grid.getAdapter() != null) {
			photoView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/** The photo scaled down by a power of two to about maxSide pixels (null when unreadable). */
	Bitmap decode(Uri uri, int maxSide) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// Bounds-only pass: fills outWidth and outHeight without loading any pixels.
			decode(uri, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			// Example: a 4000x3000 photo with maxSide 1280 stops at 2 (4000/2 = 2000 is not above
			// 2560); with maxSide 100 it climbs to 32 (4000/32 = 125, not above 200).
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide * 2) {
				options.inSampleSize *= 2;
			}
			return decode(uri, options);
		} catch (IOException e) {
			LogUtil.log("Gallery", "cannot read " + uri);
			return null;
		}
	}

	private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
		// Each pass opens a fresh stream, since the bounds pass has already read through the first
		// one.
		InputStream in = getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
