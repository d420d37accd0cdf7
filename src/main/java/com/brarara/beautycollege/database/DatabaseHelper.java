/*
 * Opens the app's SQLite file gy_beauty_college.db at version 1 and builds the five entry tables
 * through each schema; any version change drops them all and builds them again, so stored data is
 * not carried over an upgrade.
 */
package com.brarara.beautycollege.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarara.beautycollege.entry.CommentEntry;
import com.brarara.beautycollege.entry.PersonalMessageEntry;
import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.entry.MapEntry;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "gy_beauty_college.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A new entry type needs its schema here and in onUpgrade, or it gets no table.
		MapEntry.SCHEMA.createTables(db);
		InformationNewEntry.SCHEMA.createTables(db);
		HashTableEntry.SCHEMA.createTables(db);
		CommentEntry.SCHEMA.createTables(db);
		PersonalMessageEntry.SCHEMA.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		MapEntry.SCHEMA.dropTables(db);
		InformationNewEntry.SCHEMA.dropTables(db);
		HashTableEntry.SCHEMA.dropTables(db);
		CommentEntry.SCHEMA.dropTables(db);
		PersonalMessageEntry.SCHEMA.dropTables(db);
		onCreate(db);
	}
}
