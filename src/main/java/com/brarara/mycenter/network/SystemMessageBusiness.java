/*
 * Fetches system messages from the server and keeps them in a local SQLite table of the
 * "gy_my_center.db" database. pullSystemMessages reads the newest stored lastUpdateTime and sends
 * it with the user id through postRequest. SystemMessageListener later calls insertOrReplace or
 * deleteByCondition for each returned message. queryAll then serves the stored messages, leaving
 * out those with status 3.
 */
package com.brarara.mycenter.network;

import android.content.Context;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.SystemMessageEntry;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SystemMessageBusiness extends BaseBusiness{
	
	public SystemMessageBusiness(Context context) {
		super(context, "gy_my_center.db");
	}

	/**
	 * Sends map as the JSON body through HeaderUtil. The reply goes to SystemMessageListener and
	 * any failure goes to SystemMessageErrorListener, both with the same cb.
	 */
	public void postRequest(ResultCallback cb, final String url,final LinkedHashMap<String, String> map) {
		try {
			SystemMessageRequest systemMessageRequest = new SystemMessageRequest(
					this,
					url,
					new JSONObject(map),
					new SystemMessageListener(this, cb),
					new SystemMessageErrorListener(this, cb));
			HeaderUtil.addRequest(mActivity, systemMessageRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
	
	/**
	 * 从服务端拉取系统消息数据
	 */
	public void pullSystemMessages(ResultCallback cb, final String userId) {
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			String commStr = new CommonParams(mActivity).toJsonString();
			JSONObject jsonObject = new JSONObject(commStr);
			jsonObject.put("action", "pullDownFromTop");
			jsonObject.put("userId", userId);
			// This default is used when no stored row supplies a lastUpdateTime, as on a first
			// pull.
			String lastPublishTime = "1970-01-01 00:00:00";
			SystemMessageEntry entry = new SystemMessageEntry();
			// The query picks the row with the newest lastUpdateTime. Its boolean result is
			// ignored; only whether entry.lastUpdateTime was filled decides what is sent.
			queryWithSQLReturnFirst(" 1=1 ORDER BY lastUpdateTime DESC LIMIT 1", entry);
			if (entry != null && entry.lastUpdateTime != null) {
				lastPublishTime = entry.lastUpdateTime;
			}
			jsonObject.put("publishType", lastPublishTime);
			map.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
			// Removes the backslash JSONObject puts before "/", so "a\/b" is sent as "a/b".
			map.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
			postRequest(cb, "https://app.backend.example/beautymakeupsystemmessages", map);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
	
	public boolean deleteByCondition(final String conditionSql) {
		boolean result = false;
		try {
			// Returns false when the delete throws, after printing the trace.
			result = SystemMessageEntry.SCHEMA.deleteWhere(mSQLiteDatabase, conditionSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将系统消息存入表中
	 */
	@Override
	public long insertOrReplace(BaseEntry entry) {
		mSQLiteDatabase.beginTransaction();
		long result = 0;
		// The existing row is matched by objId with quotes doubled, so an objId of x'y gives
		// objId='x''y'. The transaction is marked successful only if insertOrReplaceWhere returns
		// without throwing.
		String sql = "objId='" + String.valueOf(((SystemMessageEntry) entry).objId).replace("'", "''") + "' ";
		try {
			result = SystemMessageEntry.SCHEMA.insertOrReplaceWhere(mSQLiteDatabase, sql, entry);
			mSQLiteDatabase.setTransactionSuccessful();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
		return result;
	}

	@Override
	public long insertOrReplace(List<? extends BaseEntry> datas) {
		long result = 0;
		// Each entry is written in its own transaction. The return value is the sum of the
		// per-entry results, which is 0 for an empty list.
		for (BaseEntry data : datas) {
			result += insertOrReplace(data);
		}
		return result;
	}
	
	/**
	 * 从表中查询所有系统消息
	 */
	@Override
	public List<SystemMessageEntry> queryAll() {
		// Rows with status 3 are left out, and the rest are ordered newest addTime first.
		return SystemMessageEntry.SCHEMA.queryList(mSQLiteDatabase, 
				" opernateStatus !=3 " + " ORDER BY addTime DESC ", new SystemMessageEntry());
	}

	@Override
	public void deleteAll() {
		SystemMessageEntry.SCHEMA.deleteAll(mSQLiteDatabase);
	}

	@Override
	public boolean queryWithSQLReturnFirst(String where, BaseEntry t) {
		try {
			// A null condition or a null target returns false without querying.
			if (where == null || t == null) {
				return false;
			}
			return SystemMessageEntry.SCHEMA.queryFirst(mSQLiteDatabase, where, t);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
