/*
 * Opens the ad database at schema version 1 and creates the key-value map table and the ad info
 * table in it.
 */
package com.brarara.library.ad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.entry.MapEntry;

public class AdDatabaseHelper extends SQLiteOpenHelper {

    public AdDatabaseHelper(Context context) {
        super(context, "gy_library_ad.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        MapEntry.SCHEMA.createTables(db);
        AdInfoEntry.SCHEMA.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every step from oldVersion to newVersion drops and recreates both tables, so any upgrade
        // ends with empty tables. For example, going from 1 to 2, step 1 takes case 1 and step 2
        // takes default, so the tables are rebuilt twice.
        for (int i = oldVersion; i <= newVersion; i++) {
            switch (i) {
                case 1:
                    dropAndRecreate(db);
                    onCreate(db);
                    break;

                default:
                    if (oldVersion != newVersion) {
                        dropAndRecreate(db);
                        onCreate(db);
                    }
                    break;
            }
        }
    }

    /**
     * Drops both tables; onUpgrade calls onCreate right after this.
     */
    public void dropAndRecreate(SQLiteDatabase db) {
        MapEntry.SCHEMA.dropTables(db);
        AdInfoEntry.SCHEMA.dropTables(db);
    }

}
