package com.brarara.mycenter.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brarara.Logger;
import com.brarara.library.app.BaseActivity;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.R;
import com.brarara.mycenter.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the photo of the intent's data Uri to its middle square, at most SIZE pixels wide, and
 * shows it; save writes it as a JPEG under StoragePaths.TMP_DIR and returns RESULT_OK with the
 * file's path in "data". Cancel, or a photo that cannot be read, returns RESULT_CANCELED.
 */
public class EditPhotoActivity extends BaseActivity implements View.OnClickListener {
	static final int SIZE = 480;
	private Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.gymc_cropimage);
		findViewById(R.id.gymc_cropimage_cancel).setOnClickListener(this);
		findViewById(R.id.gymc_cropimage_save).setOnClickListener(this);
		try {
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			Bitmap photo = BitmapFactory.decodeStream(in);
			in.close();
			int side = Math.min(photo.getWidth(), photo.getHeight());
			Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2,
					(photo.getHeight() - side) / 2, side, side);
			cropped = Bitmap.createScaledBitmap(square, Math.min(side, SIZE), Math.min(side, SIZE), true);
			((ImageView) findViewById(R.id.gymc_cropimage_image)).setImageBitmap(cropped);
		} catch (Exception e) {
			Logger.log("EditPhotoActivity", "cannot read " + getIntent().getData() + ": " + e);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gymc_cropimage_save) {
			try {
				File file = new File(StoragePaths.TMP_DIR, "header_" + System.currentTimeMillis() + ".jpg");
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				setResult(RESULT_OK, new Intent().putExtra("data", file.getPath()));
			} catch (Exception e) {
				Logger.log("EditPhotoActivity", "cannot save: " + e);
			}
		}
		finish();
	}
}
