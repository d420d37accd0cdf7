/*
 * Keeps one process-wide manager and a shared writable SQLite database in static fields, and
 * reopens the database whenever a caller finds it closed.
 */
package com.brarara.beautycollege.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

	public static String TAG = DatabaseManager.class.getSimpleName();

	private static DatabaseManager instance;
	private static DatabaseHelper dbHelper;
	private static SQLiteDatabase database;

	private DatabaseManager(Context context) {
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance. Each call also
	 * recreates a null helper and reopens a null or closed database, so the handle is open when
	 * this returns.
	 */
	public static synchronized DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(context);
		}

		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(context);
		}

		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}

		return instance;
	}

	/**
	 * Goes through getInstance so the shared database is created or reopened before it is
	 * returned.
	 */
	public static SQLiteDatabase getDatabase(Context context) {
		getInstance(context);
		return database;
	}

}
