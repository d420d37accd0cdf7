/*
 * Handles the response to issuing or replying to a comment and keeps the local post row in step.
 * On success the result's data is read as an int into the entry's commenter field. Then, in one
 * transaction, the row with the matching informationId is deleted when opernateStatus is 3, or
 * otherwise inserted or replaced with the updated entry. The callback gets the server result on
 * success or failure; a null response or any exception gives the general error result.
 */
package com.brarara.beautycollege.business;

import android.util.Log;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class InformationCommentListener implements Response.Listener {

	final CommentBusiness business;
	final InformationNewEntry entry;
	final ResultCallback callback;

	InformationCommentListener(CommentBusiness business, final InformationNewEntry informationEntry ,final ResultCallback callback) {
		this.business = business;
		this.entry = informationEntry;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((JSONObject) response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Logger.log("CommentBusiness", response.toString());
				final BaseResult result = BaseResult.fromJson(response
						.toString());
				if (result.isSuccess()) {
					
				    // The entry is the object passed to postEntryRequest, so the caller's own
				    // object is changed.
				    entry.commenter = result.getData(int.class);
                    if (entry != null) {
                        try {
                            business.mSQLiteDatabase.beginTransaction();
                            if (entry.opernateStatus == 3) {
                                StringBuilder whereClause = new StringBuilder();
                                // informationId is written without quotes, so an id 42 gives
                                // informationId = 42.
                                whereClause.append("informationId").append(" = ").append(entry.informationId);
                                InformationNewEntry.SCHEMA.delete(business.mSQLiteDatabase, whereClause.toString());
                            } else {
                                StringBuilder whereClause = new StringBuilder();
                                whereClause.append("informationId").append(" = ").append(entry.informationId);
                                InformationNewEntry.SCHEMA.insertOrReplace(business.mSQLiteDatabase, whereClause.toString(), entry);
                            }
                            // Committed only when the write went through; a failed one is rolled
                            // back and reported as a failure below.
                            business.mSQLiteDatabase.setTransactionSuccessful();
                        } finally {
                            business.mSQLiteDatabase.endTransaction();
                        }
                    }
					// The callback runs after the local write has gone through.
					if (callback != null) {
						callback.back(result);
					}
				} else {
					if (callback != null) {
						callback.back(result);
					}
				}
			} else {
				if (callback != null) {
					callback.back(BaseResult.generalErrorBaseResult());
				}
			}
		} catch (Exception e) {
			// Uses the same tag and message as InformationCommentErrorListener, so network
			// failures and parse failures look alike in the log.
			Log.e("CommentBusiness" , "asynCommentsMethod" , e);
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
