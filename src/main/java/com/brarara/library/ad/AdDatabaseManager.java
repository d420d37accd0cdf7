/*
 * Holds one writable handle to the ad database for the whole process, opened through
 * AdDatabaseHelper.
 */
package com.brarara.library.ad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class AdDatabaseManager {
    public static String TAG = AdDatabaseManager.class.getSimpleName();
    private static AdDatabaseManager instance = null;
    private static AdDatabaseHelper helper = null;
    /**
     * Static so that getDatabase can return the handle without going through the instance.
     */
    private static SQLiteDatabase database;

    private AdDatabaseManager(Context context) {
        helper = new AdDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Synchronized, and reopens the database if it has been closed, so each caller gets an open
     * handle.
     */
    public static synchronized AdDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdDatabaseManager(context);
        }
        if (helper == null) {
            helper = new AdDatabaseHelper(context);
        }
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return instance;
    }

    /**
     * Calls getInstance only so that the database is opened or reopened before it is returned.
     */
    public static SQLiteDatabase getDatabase(Context context) {
        getInstance(context);
        return database;
    }
}
