/*
 * Opens or creates gy_my_center.db at schema version 1 and builds the tables of the five entry
 * schemas: MapEntry, users, reply messages, system messages and collections.
 */
package com.brarara.mycenter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarara.library.entry.MapEntry;
import com.brarara.mycenter.entry.PersonalMessageEntry;
import com.brarara.mycenter.entry.SystemMessageEntry;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.entry.UserEntry;

public class CenterDatabaseHelper extends SQLiteOpenHelper {

	public CenterDatabaseHelper(Context context) {
		// Raising this version makes the next open call onUpgrade.
		super(context, "gy_my_center.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		MapEntry.SCHEMA.createTables(db);
		UserEntry.SCHEMA.createTables(db);
		PersonalMessageEntry.SCHEMA.createTables(db);
		SystemMessageEntry.SCHEMA.createTables(db);
		CollectionEntry.SCHEMA.createTables(db);
	}

	/**
	 * Any version change drops every table and recreates it, so all local rows are lost; a schema
	 * added to onCreate but not to this list would not be dropped first.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		MapEntry.SCHEMA.dropTables(db);
		UserEntry.SCHEMA.dropTables(db);
		PersonalMessageEntry.SCHEMA.dropTables(db);
		SystemMessageEntry.SCHEMA.dropTables(db);
		CollectionEntry.SCHEMA.dropTables(db);
		onCreate(db);
	}
}
