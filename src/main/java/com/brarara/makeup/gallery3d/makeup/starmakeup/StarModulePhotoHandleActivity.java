package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarara.Logger;
import com.brarara.sourcecenter.Constants;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Where the camera sends a star photo (intent data): it is kept as a new file in PHOTO_DIR, and
 * a new star screen (which imports the newest photo there) replaces the old one.
 */
public class StarModulePhotoHandleActivity extends Activity {
	public static final String PHOTO_DIR = Constants.Config.BRARARA_PATH_ROOT + "/starmakeup/photo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			File dir = new File(PHOTO_DIR);
			dir.mkdirs();
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			Files.copy(in, File.createTempFile("star", ".jpg", dir).toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		} catch (Exception e) {
			Logger.error("StarModulePhotoHandleActivity", "photo " + getIntent().getData(), e);
		}
		startActivity(new Intent(this, StarModuleMakeupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}
}
