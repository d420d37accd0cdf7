/*
 * Applies a comment pull to the local comment table, then reports to the caller. On success it
 * reads CommentVoData, saves its mark under the post id and converts each CommentVo to a
 * CommentEntry. For each entry it either deletes the local row with that commentId or upserts it
 * through CommentBusiness.insertOrReplace. The callback gets the server result on success or
 * failure; a null response or any exception gives the general error result.
 */
package com.brarara.beautycollege.business;

import android.util.Log;

import com.android.volley.Response;
import com.brarara.beautycollege.entry.CommentEntry;
import com.brarara.beautycollege.vo.CommentVo;
import com.brarara.beautycollege.vo.CommentVoData;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CommentPullListener implements Response.Listener {

	final CommentBusiness business;
	final ResultCallback callback;
	final String postId;

	CommentPullListener(CommentBusiness business,
			final ResultCallback callback, String postId) {
		this.business = business;
		this.callback = callback;
		this.postId = postId;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((JSONObject) response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Log.e("CommentBusiness", response.toString());
				final BaseResult result = BaseResult.fromJson(response
						.toString());
				if (result.isSuccess()) {

					CommentVoData commentVoData = result.getData(CommentVoData.class);
					// The mark is stored under the pulled post's id, where getMarkOrDefault reads it; an
					// empty data list is a success with nothing new.
					business.insertOrReplaceMapEntry(postId, commentVoData.mark.toString());
					ArrayList<CommentVo> voDatas = commentVoData.data;
					List<CommentEntry> entries = new ArrayList<CommentEntry>();
					for (CommentVo commentVo : voDatas) {
						entries.add(commentVo.convert());
					}
					if (entries != null && entries.size() > 0) {
						for (CommentEntry commentEntry : entries) {
							if (commentEntry != null) {
								// status 3 marks a comment deleted on the server
								if (commentEntry.opernateStatus == 3) {
									StringBuilder whereClause = new StringBuilder();
									// Quotes in the id are doubled for the SQL literal, so an id
									// o'k gives commentId = 'o''k'.
									whereClause.append("commentId").append(" = '").append(String.valueOf(commentEntry.commentId).replace("'", "''")).append("'");
									business.deleteComment(whereClause.toString());
								} else {
									this.business.insertOrReplace(commentEntry);
								}
							}
						}
					}

					// If any row write throws, this call is skipped and the catch reports the
					// general error result, even though the server reported success.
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
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
