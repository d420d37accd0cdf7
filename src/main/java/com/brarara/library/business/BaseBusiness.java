package com.brarara.library.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.entry.BaseEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the backend/table services. The database comes from the Application by name; a
 * service made without a name has none. The table methods are overridden by each service for its
 * own entry table; the map methods use the database's MapEntry table.
 */
public class BaseBusiness {
    /** The "dataType" of requests that the URL alone names. */
    public static final String KEY_PARAMETER_DATA_TYPE_VALUE = "json";

    public Context mActivity;
    public SQLiteDatabase mSQLiteDatabase;

    public BaseBusiness(Context context) {
        mActivity = context;
    }

    public BaseBusiness(Context context, String dbName) {
        this(context);
        mSQLiteDatabase = ((ApplicationProvider) context.getApplicationContext()).getDatabase(dbName);
    }

    public long insertOrReplace(BaseEntry entry) {
        return -1;
    }

    public long insertOrReplace(List<? extends BaseEntry> entries) {
        long count = 0;
        for (BaseEntry entry : entries) {
            if (insertOrReplace(entry) >= 0) {
                count++;
            }
        }
        return count;
    }

    public List<? extends BaseEntry> queryAll() {
        return new ArrayList<BaseEntry>();
    }

    public void deleteAll() {
    }

    public boolean queryWithSQLReturnFirst(String sql, BaseEntry entry) {
        return false;
    }

    public boolean deleteWithId(long id) {
        return false;
    }

    public int queryTotalCounts() {
        return queryAll().size();
    }

    public String getMapValue(String key) {
        Cursor cursor = mSQLiteDatabase.query("MapEntry", new String[] {"mapValue"}, "mapKey=?",
                new String[] {key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void insertOrReplaceMapEntry(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("mapKey", key);
        values.put("mapValue", value);
        if (mSQLiteDatabase.update("MapEntry", values, "mapKey=?", new String[] {key}) == 0) {
            mSQLiteDatabase.insert("MapEntry", null, values);
        }
    }
}
