package com.brarara.businessPolicy.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class IconShortcut {
	/**
	 * Asks the launcher's favorites table for a shortcut with this title. A launcher that does not
	 * answer counts as "no shortcut".
	 */
	public static boolean exists(Context context, String title) {
		Cursor c = context.getContentResolver().query(
				Uri.parse("content://com.android.launcher.settings/favorites?notify=true"),
				new String[] { "title" }, "title=?", new String[] { title }, null);
		if (c == null) {
			return false;
		}
		try {
			return c.getCount() > 0;
		} finally {
			c.close();
		}
	}
}
