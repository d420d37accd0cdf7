package com.brarara.beautycollege.network;

import android.content.Context;
import android.database.DatabaseUtils;

import com.brarara.beautycollege.newentry.HashTableEntry;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored hash tables of the article columns (the order of a column's article ids) and the
 * requests that fetch a table (request) or the details of some of its articles (submit).
 */
public class HashTableBusiness extends BaseBusiness {
	static final String URL = "http://app.service.example/BeautyCollegeHashTable";

	public HashTableBusiness(Context context) {
		super(context, "gy_beauty_college.db");
	}

	/** Fetches the column's table and its first page of details (request code 0). */
	public void request(ResultCallback callback, String hashvalue, int columnId, String items) {
		send(callback, 0, hashvalue, columnId, items);
	}

	/** Fetches the details of items, a JSON array of HashTableEntry (request code 1). */
	public void submit(ResultCallback callback, String hashvalue, int columnId, String items) {
		send(callback, 1, hashvalue, columnId, items);
	}

	void send(ResultCallback callback, int requestCode, String hashvalue, int columnId, String items) {
		try {
			JSONObject postIt = new JSONObject(new CommonParams(mActivity).getParams());
			postIt.put("hashvalue", hashvalue);
			postIt.put("columnId", columnId);
			postIt.put("items", new JSONArray(items.isEmpty() ? "[]" : items));
			HeaderUtil.addToRequestQueue(mActivity, new HashTableRequest(this, URL, body(postIt),
					new HashTableResponseListener(this, requestCode, callback), new HashTableErrorListener(this, callback)));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/** The request body: dataType and the JSON text of postIt as contentStream. */
	static JSONObject body(JSONObject postIt) throws JSONException {
		return new JSONObject().put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE).put("contentStream", postIt.toString());
	}

	public int count(int columnId) {
		return (int) DatabaseUtils.queryNumEntries(mSQLiteDatabase, "HashTableEntry", "columnId=?",
				new String[] {String.valueOf(columnId)});
	}

	/** The first limit entries of the column, in its order. */
	public List<HashTableEntry> fetch(int limit, int columnId) {
		return fetchPage(1, limit, columnId);
	}

	/** size entries of the column from page's first slot (pages of 10). */
	public List<HashTableEntry> fetchPage(int page, int size, int columnId) {
		return HashTableEntry.SCHEMA.queryWithArgs(mSQLiteDatabase, "columnId=? ORDER BY position LIMIT ? OFFSET ?",
				new String[] {String.valueOf(columnId), String.valueOf(size), String.valueOf((page - 1) * 10)},
				new HashTableEntry());
	}

	/** Replaces the column's stored table with entries, in their order. */
	void saveTable(int columnId, List<HashTableEntry> entries) {
		mSQLiteDatabase.beginTransaction();
		try {
			mSQLiteDatabase.delete("HashTableEntry", "columnId=?", new String[] {String.valueOf(columnId)});
			for (int i = 0; i < entries.size(); i++) {
				HashTableEntry entry = entries.get(i);
				entry.columnId = columnId;
				entry.position = i;
				HashTableEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, entry);
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
	}
}
