/*
 * Keeps per-user collection rows in the local database through CollectionEntry.SCHEMA and sends
 * collection requests through Volley. The two pull methods build content from CommonParams plus
 * userId, type 0 and a pullByTime read from the stored rows, then wrap it as dataType and
 * contentStream for postJson. collectPost uses the same wrapping with its own request and listener
 * types. The local reads skip rows whose opernateStatus is 3. Text values placed into SQL strings
 * go through escapeQuotes.
 */
package com.brarara.mycenter.network;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.entry.UserEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CollectionBusiness extends BaseBusiness {
	/**
	 * Hands BaseBusiness the database name gy_my_center.db; queryTotalCounts reads the
	 * CollectionEntry table from this database.
	 */
	public CollectionBusiness(Context context) {
		super(context, "gy_my_center.db");
	}

	/**
	 * Wraps the outer map as a JSON body and queues it on mActivity. The server's answer goes to
	 * CollectionListener or CollectionPullErrorListener, while an exception while building or
	 * queuing goes straight to the callback as the general error.
	 */
	public void postJson(ResultCallback callback, String url,
			LinkedHashMap<String, String> params) {
		try {
			CollectionPullRequest request = new CollectionPullRequest(this, url,
					new JSONObject(params), new CollectionListener(this,
							callback), new CollectionPullErrorListener(this, callback));
			HeaderUtil.addRequest(this.mActivity, request);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/**
	 * Uses the newest lastUpdateTime stored for this user as pullByTime; when that field is null
	 * or empty after the lookup, the fixed string 1970-01-01 00:00:00 is sent instead.
	 */
	public void pullNewerCollections(ResultCallback callback, String userId) {
		try {
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			CommonParams commonParams = new CommonParams(this.mActivity);
			JSONObject content = new JSONObject(commonParams.getParamsJson());
			content.put("userId", userId);
			content.put("type", 0);
			CollectionEntry latest = new CollectionEntry();
			// This user's row with the newest lastUpdateTime, filled in place.
			this.queryWithSQLReturnFirst(" userId='" + escapeQuotes(userId) + "' ORDER BY lastUpdateTime DESC LIMIT 1",
					latest);
			content.put("pullByTime",
					latest != null && !TextUtils.isEmpty(latest.lastUpdateTime)
							? latest.lastUpdateTime : "1970-01-01 00:00:00");
			params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			// strip the backslashes JSONObject adds before "/"
			params.put("contentStream", content.toString().replaceAll("\\\\/", "/"));
			this.postJson(callback,
					"http://api.photo-app.example/BeautySchoolReadRecordCollectionList",
					params);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/**
	 * Sends pullByTime taken from the user's stored row that sorts first by addTime, with the same
	 * epoch fallback when nothing usable is stored.
	 */
	public void pullOlderCollections(ResultCallback callback, String userId) {
		try {
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			CommonParams commonParams = new CommonParams(this.mActivity);
			JSONObject content = new JSONObject(commonParams.getParamsJson());
			content.put("userId", userId);
			content.put("type", 0);
			// Filled in place by the lookup below; if no row matches, its fields keep what a fresh
			// CollectionEntry holds.
			CollectionEntry oldest = new CollectionEntry();
			this.queryWithSQLReturnFirst(" userId='" + escapeQuotes(userId) + "' ORDER BY addTime ASC LIMIT 1",
					oldest);
			content.put("pullByTime",
					oldest != null && !TextUtils.isEmpty(oldest.addTime)
							? oldest.addTime : "1970-01-01 00:00:00");
			params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			params.put("contentStream", content.toString().replaceAll("\\\\/", "/"));
			this.postJson(callback,
					"http://api.photo-app.example/BeautySchoolReadRecordCollectionList",
					params);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/**
	 * Sends userId and postID in the same dataType and contentStream wrapping as the pulls, but
	 * through CollectionOperationRequest, whose listeners report to the callback. Nothing is
	 * written to the local database here.
	 */
	public void collectPost(ResultCallback callback, String userId, String postId) {
		try {
			LinkedHashMap params = new LinkedHashMap();
			CommonParams commonParams = new CommonParams(this.mActivity);
			JSONObject content = new JSONObject(commonParams.getParamsJson());
			content.put("userId", userId);
			content.put("postID", postId);
			params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			params.put("contentStream", content.toString().replaceAll("\\\\/", "/"));
			CollectionOperationRequest request = new CollectionOperationRequest(
					this,
					"http://api.photo-app.example/BeautyCollegeRecordCollection",
					new JSONObject(params), new CollectionResponseListener(this,
							callback), new CollectionOperationErrorListener(this,
							callback));
			HeaderUtil.addRequest(this.mActivity, request);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	@Override
	public long insertOrReplace(BaseEntry entry) {
		// setTransactionSuccessful runs only after SCHEMA.insertOrReplace returns, so an exception
		// there lets endTransaction in finally roll the change back.
		this.mSQLiteDatabase.beginTransaction();
		// The entry must be a CollectionEntry. For example, collectionId 7 and userId a'b give
		// "collectionId='7' AND userId = 'a''b' ", which picks the stored row with that same pair.
		String where = String.format("collectionId=\'%s\' AND userId = \'%s\' ",
				new Object[] {
						escapeQuotes(((CollectionEntry) entry).collectionId),
						escapeQuotes(((CollectionEntry) entry).userId) });
		try {
			long result = CollectionEntry.SCHEMA.insertOrReplace(this.mSQLiteDatabase,
					where, entry);
			this.mSQLiteDatabase.setTransactionSuccessful();
			return result;
		} finally {
			this.mSQLiteDatabase.endTransaction();
		}
	}

	@Override
	public long insertOrReplace(List<? extends BaseEntry> entries) {
		// Each entry gets its own transaction, so a failure partway leaves the earlier entries
		// written. The return is the sum of the per-entry results, and 0 for an empty list.
		long total = 0;
		Iterator<? extends BaseEntry> iterator = entries.iterator();
		while (iterator.hasNext()) {
			total += this.insertOrReplace(iterator.next());
		}

		return total;
	}

	@Override
	public List<CollectionEntry> queryAll() {
		// Covers every user; rows with opernateStatus 3 are left out and the rest come newest
		// addTime first.
		return CollectionEntry.SCHEMA.queryList(this.mSQLiteDatabase,
				" opernateStatus!=3  ORDER BY addTime DESC", new CollectionEntry());
	}

	/**
	 * Same filter and order as queryAll, limited to one user whose id is quote-doubled into the
	 * clause.
	 */
	public List<CollectionEntry> queryByUser(String userId) {
		return CollectionEntry.SCHEMA.queryList(this.mSQLiteDatabase, String.format(
				" opernateStatus!=3 AND userId = \'%s\' ORDER BY addTime DESC",
				new Object[] { escapeQuotes(userId) }), new CollectionEntry());
	}

	/**
	 * Counts the stored user's collections that are not removed.
	 */
	@Override
	public int queryTotalCounts() {
		UserEntry user = new UserEntry();
		// A null where clause fills user from the first stored UserEntry row. Its userkey is then
		// bound as a query argument, so it needs no quoting.
		UserEntry.SCHEMA.queryFirst(this.mSQLiteDatabase, null, user);
		return (int) DatabaseUtils.queryNumEntries(this.mSQLiteDatabase, "CollectionEntry",
				"opernateStatus!=3 AND userId=?", new String[] { String.valueOf(user.userkey) });
	}

	@Override
	public void deleteAll() {
		// Removes every CollectionEntry row for all users inside one transaction.
		this.mSQLiteDatabase.beginTransaction();
		CollectionEntry.SCHEMA.deleteAll(this.mSQLiteDatabase);
		this.mSQLiteDatabase.setTransactionSuccessful();
		this.mSQLiteDatabase.endTransaction();
	}

	// Fills the given entry in place; the result tells whether a row was found.
	@Override
	public boolean queryWithSQLReturnFirst(String sql, BaseEntry entry) {
		// A null clause or entry returns false without touching the database. A query exception is
		// printed and also gives false, so a failure and no match look the same to callers.
		if (sql != null && entry != null) {
			try {
				return CollectionEntry.SCHEMA.queryFirst(this.mSQLiteDatabase, sql, entry);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	@Override
	public boolean deleteWithId(long id) {
		// Exceptions are printed and reported as false.
		try {
			return CollectionEntry.SCHEMA.deleteWithId(this.mSQLiteDatabase, id);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The where text goes to SCHEMA.deleteWhere unchanged, with no quoting, so any value in it
	 * must already be escaped by the caller.
	 */
	public boolean deleteWhere(String where) {
		try {
			return CollectionEntry.SCHEMA.deleteWhere(this.mSQLiteDatabase, where);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// Doubles single quotes so a value can sit inside an SQL string literal.
	private static String escapeQuotes(String value) {
		// String.valueOf turns a null value into the text null, so a null id is compared against
		// that literal text. O'Neil becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
}
