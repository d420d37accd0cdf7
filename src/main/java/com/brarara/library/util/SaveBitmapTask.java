package com.brarara.library.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Second name of BitmapSaveTask.
 */
public class SaveBitmapTask extends BitmapSaveTask {
	public SaveBitmapTask(Context context, Uri sourceUri, File file, SaveListener listener) {
		super(context, sourceUri, file, listener);
	}
}
