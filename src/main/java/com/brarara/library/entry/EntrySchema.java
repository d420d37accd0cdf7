/*
 * Maps one BaseEntry subclass to an SQLite table through reflection. The constructor picks the
 * columns once, and createTables builds the table from them. toValues turns an entry into
 * ContentValues for update, insert and replace, and fill copies a cursor row back into an entry.
 * Queries, counts and deletes place the caller's where text after WHERE, and several methods only
 * forward to others under other names. Replace and insert store the new row id in the entry's id,
 * and reads set it from _id.
 */
package com.brarara.library.entry;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of one entry class: named after the class, with "_id" and one column for each public
 * field of a plain type. Where clauses are SQL text from the callers and may end with ORDER BY or
 * LIMIT.
 */
public class EntrySchema {
    /**
     * The entry class's simple name, e.g. MapEntry for MapEntry.
     */
    private final String tableName;
    /**
     * The columns besides _id, fixed at construction and shared by createTables, toValues and
     * fill.
     */
    private final List<Field> fields = new ArrayList<Field>();

    public EntrySchema(Class<? extends BaseEntry> entryClass) {
        tableName = entryClass.getSimpleName();
        for (Field field : entryClass.getFields()) {
            int modifiers = field.getModifiers();
            // getFields also returns the inherited public id, so it is excluded by name alongside
            // static, transient and unmapped fields. For MapEntry, SCHEMA is static, leaving
            // mapKey and mapValue.
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                    && !field.getName().equals("id") && sqlType(field.getType()) != null) {
                fields.add(field);
            }
        }
    }

    /**
     * Null marks a type the schema does not store; boolean goes to INTEGER as 0 or 1.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == boolean.class || type == short.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return null;
    }

    public void createTables(SQLiteDatabase db) {
        // For MapEntry this builds CREATE TABLE IF NOT EXISTS MapEntry (_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, mapKey TEXT, mapValue TEXT), with the columns in getFields order. A
        // second call does nothing.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    public void deleteAll(SQLiteDatabase db) {
        db.delete(tableName, null, null);
    }

    public boolean deleteWithId(SQLiteDatabase db, long id) {
        return db.delete(tableName, "_id=?", new String[] {String.valueOf(id)}) > 0;
    }

    public boolean deleteById(SQLiteDatabase db, long id) {
        return deleteWithId(db, id);
    }

    public boolean deleteWithWhere(SQLiteDatabase db, String where) {
        // where is used as given, with no bound arguments; a null where removes every row.
        return db.delete(tableName, where, null) > 0;
    }

    public boolean delete(SQLiteDatabase db, String where) {
        return deleteWithWhere(db, where);
    }

    public boolean deleteWhere(SQLiteDatabase db, String where) {
        return deleteWithWhere(db, where);
    }

    /** Updates the rows that match where; when none does, inserts the entry. */
    public long insertOrReplace(SQLiteDatabase db, String where, BaseEntry entry) {
        // Every matching row gets all of the entry's column values, and a null where matches all
        // rows. A positive count is returned as is, and entry.id is left unchanged.
        int updated = db.update(tableName, toValues(entry), where, null);
        if (updated > 0) {
            return updated;
        }
        // Reached only when no row matched; the new row id, or -1 on failure, becomes entry.id.
        entry.id = db.insert(tableName, null, toValues(entry));
        return entry.id;
    }

    public long insertOrReplaceWhere(SQLiteDatabase db, String where, BaseEntry entry) {
        return insertOrReplace(db, where, entry);
    }

    /** Replaces the row with the entry's id, or inserts it when it has none. */
    public long insertOrReplace(SQLiteDatabase db, BaseEntry entry) {
        ContentValues values = toValues(entry);
        // With a positive id, replace overwrites the row holding that _id. Otherwise _id is left
        // out so AUTOINCREMENT assigns one.
        if (entry.id > 0) {
            values.put("_id", entry.id);
        }
        entry.id = db.replace(tableName, null, values);
        return entry.id;
    }

    public <T extends BaseEntry> List<T> queryWithWhere(SQLiteDatabase db, String where, T prototype) {
        return queryWithArgs(db, where, null, prototype);
    }

    /** As queryWithWhere, with the where clause's ? bound to args. */
    public <T extends BaseEntry> List<T> queryWithArgs(SQLiteDatabase db, String where, String[] args, T prototype) {
        List<T> entries = new ArrayList<T>();
        // args bind the clause's ? marks in order; pass null when it has none.
        Cursor cursor = db.rawQuery(select(where), args);
        try {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T entry = (T) prototype.getClass().getDeclaredConstructor().newInstance();
                fill(cursor, entry);
                entries.add(entry);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return entries;
    }

    public <T extends BaseEntry> List<T> queryList(SQLiteDatabase db, String where, T prototype) {
        return queryWithWhere(db, where, prototype);
    }

    public <T extends BaseEntry> List<T> queryLimited(SQLiteDatabase db, String where, int limit,
            String orderColumn, String direction, T prototype) {
        // Null or empty where becomes 1=1 because select puts WHERE before any non-empty clause.
        // For example, limit 10, mapKey and DESC give SELECT * FROM MapEntry WHERE 1=1 ORDER BY
        // mapKey DESC LIMIT 10.
        String clause = (TextUtils.isEmpty(where) ? "1=1" : where) + " ORDER BY " + orderColumn + " "
                + direction + " LIMIT " + limit;
        return queryWithWhere(db, clause, prototype);
    }

    /** Fills the given entry from the first matching row; false when there is none. */
    public boolean queryFirst(SQLiteDatabase db, String where, BaseEntry entry) {
        Cursor cursor = db.rawQuery(select(where), null);
        try {
            // With no match the entry is left untouched; rows after the first are ignored.
            if (!cursor.moveToFirst()) {
                return false;
            }
            fill(cursor, entry);
            return true;
        } finally {
            cursor.close();
        }
    }

    public int queryCount(SQLiteDatabase db, String where) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName
                + (TextUtils.isEmpty(where) ? "" : " WHERE " + where), null);
        try {
            // A cursor with no row gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public int count(SQLiteDatabase db, String where) {
        return queryCount(db, where);
    }

    public int countAll(SQLiteDatabase db) {
        return queryCount(db, null);
    }

    private String select(String where) {
        // Any ORDER BY or LIMIT in where follows WHERE unchanged.
        return "SELECT * FROM " + tableName + (TextUtils.isEmpty(where) ? "" : " WHERE " + where);
    }

    private ContentValues toValues(BaseEntry entry) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                // Only String fields can yield null here, and they become SQL NULL.
                Object value = field.get(entry);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    // Stored as 1 or 0, matching fill's non-zero test.
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    // Numbers go in as text; SQLite's INTEGER and REAL column affinity stores
                    // numeric text as numbers.
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void fill(Cursor cursor, BaseEntry entry) {
        // Read by name, so the cursor must include _id, as SELECT * does.
        entry.id = cursor.getLong(cursor.getColumnIndex("_id"));
        try {
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                Class<?> type = field.getType();
                // A field with no matching cursor column keeps its current value.
                if (index < 0) {
                    continue;
                } else if (type == String.class) {
                    field.set(entry, cursor.getString(index));
                } else if (type == int.class) {
                    field.setInt(entry, cursor.getInt(index));
                } else if (type == long.class) {
                    field.setLong(entry, cursor.getLong(index));
                } else if (type == short.class) {
                    field.setShort(entry, cursor.getShort(index));
                } else if (type == boolean.class) {
                    field.setBoolean(entry, cursor.getInt(index) != 0);
                } else if (type == float.class) {
                    field.setFloat(entry, cursor.getFloat(index));
                } else {
                    // Only double reaches here, since the constructor keeps just the types sqlType
                    // maps.
                    field.setDouble(entry, cursor.getDouble(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
