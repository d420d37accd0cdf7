package com.brarara.library.util;

import android.database.Cursor;

public class CursorUtil {
	/** Closes the cursor; null or already closed is fine. */
	public static void close(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}
}
