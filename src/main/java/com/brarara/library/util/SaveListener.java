package com.brarara.library.util;

import android.net.Uri;

/**
 * Progress of a BitmapSaveTask; onSaveComplete gets null for both when saving failed.
 */
public interface SaveListener {
	void onSaveStart();

	void onSaveComplete(Uri uri, String path);
}
