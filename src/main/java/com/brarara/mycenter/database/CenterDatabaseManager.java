package com.brarara.mycenter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens gy_my_center.db once per process; the helper hands back the same open database.
 */
public class CenterDatabaseManager {
	private static CenterDatabaseHelper helper;

	public static synchronized SQLiteDatabase getDatabase(Context context) {
		if (helper == null) {
			helper = new CenterDatabaseHelper(context.getApplicationContext());
		}
		return helper.getWritableDatabase();
	}
}
