/*
 * Fetches a user's personal messages from the message-center service and keeps them in a local
 * table in gy_beauty_college.db. pullMessages finds the newest lastUpdateTime stored for the user
 * and sends it as pullByTime with action pullDownFromTop. It then queues a PersonalMessageRequest
 * whose PersonalMessageResponseListener receives the response along with the userkey. The table
 * methods upsert, list, clear and look up rows, and listing leaves out opernateStatus 3.
 */
package com.brarara.beautycollege.business;

import android.content.Context;

import com.brarara.beautycollege.entry.PersonalMessageEntry;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class PersonalMessageBusiness extends BaseBusiness {

	public PersonalMessageBusiness(Context context) {
		super(context, "gy_beauty_college.db");
	}
	
	/**
	 * @param callback
	 * @param url
	 * @param params
	 * @param userkey
	 */
    public void postMessageRequest(final ResultCallback callback, String url,
            LinkedHashMap<String, String> params,final String userkey) {
        // If building the JSONObject or queuing the request throws, nothing is sent and the
        // callback gets the general error result.
        try {
            PersonalMessageRequest request = new PersonalMessageRequest(this, url,
                    new JSONObject(params),
            		new PersonalMessageResponseListener(this, userkey, callback),
                    new PersonalMessageErrorListener(this, callback));
            HeaderUtil.addToRequestQueue(mActivity, request);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
    
    /** 
     *  action: pullDownFromTop
	 *	userkey : string
	 *	pullByTime:datetime 
     * @param callback
     * @param userkey
     */
    public void pullMessages(ResultCallback callback , String userkey) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject postIt = new JSONObject(commonParams.getParams());
            postIt.put("action", "pullDownFromTop");
            postIt.put("userkey", userkey);
            //get last update time
            PersonalMessageEntry entry = new PersonalMessageEntry();
            // Only the newest row for this user is needed, so the query uses ORDER BY
            // lastUpdateTime DESC LIMIT 1. Quotes in the userkey are doubled, so o'k becomes
            // 'o''k'.
            queryWithSQLReturnFirst(" belongingToUserID = '" + String.valueOf(userkey).replace("'", "''") + "' AND  1=1 ORDER BY lastUpdateTime DESC LIMIT 1", entry);
            String lastUpdateTime = entry.lastUpdateTime;
            // Only null falls back to the epoch time; an empty string is sent as it is, while the
            // comment pulls treat empty as missing too.
            if (lastUpdateTime == null) {
                lastUpdateTime = "1970-01-01 00:00:00";
            }
            postIt.put("pullByTime", lastUpdateTime);
            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            // As in the comment pulls, a \/ in the JSON text becomes /, so a value written as a\/b
            // is sent as a/b.
            params.put("contentStream", postIt.toString().replaceAll("\\\\/", "/"));
            postMessageRequest(callback,"http://app.service.example/BeautycollegeMessageCenter" , params,userkey);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
    
    
    @Override
    public long insertOrReplace(BaseEntry original) {

        long count = 0;
        mSQLiteDatabase.beginTransaction();
        // A row counts as the same message when both lastUpdateTime and userkey match, so two
        // messages for one user with equal times replace each other.
        String whereClause = "lastUpdateTime='" + String.valueOf(((PersonalMessageEntry) original).lastUpdateTime).replace("'", "''") + "' AND userkey='"
                + String.valueOf(((PersonalMessageEntry) original).userkey).replace("'", "''") + "' " ;
        count = PersonalMessageEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, whereClause, original);
        mSQLiteDatabase.setTransactionSuccessful();
        mSQLiteDatabase.endTransaction();
        return count;
    }


    @Override
    public long insertOrReplace(List<? extends BaseEntry> originals) {
        // Each entry is written in its own transaction, and the total is the sum of the counts
        // from insertOrReplace.
        long count = 0;
        for (BaseEntry original : originals) {
            count += insertOrReplace(original);
        }
        return count;
    }


    @Override
    public List<PersonalMessageEntry> queryAll() {
        // Lists messages newest lastUpdateTime first and leaves out rows whose opernateStatus is
        // 3.
        return PersonalMessageEntry.SCHEMA.queryList(mSQLiteDatabase, " opernateStatus !=3  ORDER BY lastUpdateTime DESC ",new PersonalMessageEntry());
    }

    @Override
    public void deleteAll(){
        try {
            mSQLiteDatabase.beginTransaction();
            PersonalMessageEntry.SCHEMA.deleteAll(mSQLiteDatabase);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            mSQLiteDatabase.setTransactionSuccessful();
            mSQLiteDatabase.endTransaction();
        }
    }

    @Override
    public boolean queryWithSQLReturnFirst(String sql, BaseEntry original) {
        // A null sql or entry skips the query. Query exceptions are printed and swallowed, so the
        // entry keeps what it held; pullMessages treats a lastUpdateTime still null as no stored
        // message.
        if (sql != null && original != null) {
            try {
                PersonalMessageEntry.SCHEMA.queryFirst(mSQLiteDatabase, sql, original);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
