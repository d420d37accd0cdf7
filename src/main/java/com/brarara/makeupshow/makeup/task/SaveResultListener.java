package com.brarara.makeupshow.makeup.task;

import android.net.Uri;

/**
 * End of a MakeupTask's save: the saved picture with the text to share it with, or a failure.
 */
public interface SaveResultListener {
	void onSaved(Uri uri, String shareText);

	void onSaveFailed();
}
