package com.brarara.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class BitmapUtil {
	/** The photo at path at about screen size; null for "" or a file that cannot be read. */
	public static Bitmap decodeBitmap(Context context, String path) {
		return ImageUtil.decodeBitmap(Uri.fromFile(new File(path)), context);
	}
}
