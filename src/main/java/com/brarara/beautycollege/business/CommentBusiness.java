/*
 * Keeps a post's comments in step between the comment service and the local comment table, and
 * sends new comments and replies. The pull, issue and reply methods each build a JSON body from
 * CommonParams plus their own fields, wrap it as a form, and queue a request. Pull responses go to
 * CommentPullListener, which stores the returned mark and upserts or deletes rows through this
 * class. Issue and reply responses go to InformationCommentListener, which rewrites the post's
 * row. The local list and count-by-post queries leave out rows whose opernateStatus is 3.
 */
package com.brarara.beautycollege.business;

import android.content.Context;
import android.text.TextUtils;

import com.brarara.Logger;
import com.brarara.beautycollege.entry.CommentEntry;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CommentBusiness extends BaseBusiness {

    public CommentBusiness(Context context) {
        // Binds to gy_beauty_college.db through BaseBusiness, the same database name that
        // PersonalMessageBusiness uses.
        super(context, "gy_beauty_college.db");
    }


    /**
     * A null params throws at the log line and is reported as a general error. Otherwise the
     * request goes on mActivity's queue.
     */
    public void postCommentRequest(final ResultCallback callback, String url, LinkedHashMap<String, String> params, String postId) {
    	try {
    	Logger.log("CommentBusiness", "url="+url+"\n" + params.toString());
        // The pull listener keeps postId so it can store the returned mark under that id.
        CommentRequest request = new CommentRequest(this, url, new JSONObject(params), new CommentPullListener(this, callback, postId),
                new CommentErrorListener(this, callback));
        
            // Only failures raised before queuing reach the catch below; network and parse
            // failures are reported later by the two listeners.
            HeaderUtil.addToRequestQueue(mActivity, request);

    	} catch (Exception e) {
    		e.printStackTrace();
    		if (callback != null) {
    			callback.back(BaseResult.generalErrorBaseResult());
    		}
    	}
    }

    /**
     * Asks for comments newer than the local ones. The body carries pullDownFromTop, the post's
     * saved mark, and the newest local lastUpdateTime as pullByTime.
     */
    public void pullNewerComments(ResultCallback callback, String informationId) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject postIt = new JSONObject(commonParams.getParams());
            postIt.put("action", "pullDownFromTop");
            // This is the mark saved from this post's last pull response, or {} when none is
            // stored.
            postIt.put("mark", getMarkOrDefault(informationId));
            postIt.put("postId", informationId);
            //get last update time
            CommentEntry entry = new CommentEntry();
            // Picks the stored comment of this post with the latest lastUpdateTime. Quotes are
            // doubled, so an id o'k is matched as 'o''k'.
            queryWithSQLReturnFirst(" postID='" + String.valueOf(informationId).replace("'", "''") + "' ORDER BY lastUpdateTime DESC LIMIT 1", entry);
            String lastUpdateTime = entry.lastUpdateTime;
            // Both null and empty mean no comment is stored for the post; in that case the epoch
            // time is sent.
            if (TextUtils.isEmpty(lastUpdateTime)) {
                lastUpdateTime = "1970-01-01 00:00:00";
            }
            postIt.put("pullByTime", lastUpdateTime);
            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            // Unescapes slashes (\/ becomes /); other escapes stay, so the text is still JSON.
            params.put("contentStream", postIt.toString().replaceAll("\\\\/", "/"));
            postCommentRequest(callback, "http://app.service.example/BeautyCollegeAttentionComment", params, informationId);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
    
    /**
     * Counterpart of pullNewerComments: it sends pullUpFromBottom with the earliest local addTime
     * as pullByTime, so the two pulls bound their request by different time fields.
     */
    public void pullOlderComments(ResultCallback callback, String informationId) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject postIt = new JSONObject(commonParams.getParams());
            postIt.put("action", "pullUpFromBottom");
            postIt.put("mark", getMarkOrDefault(informationId));
            postIt.put("postId", informationId);
            //get earliest add time
            CommentEntry entry = new CommentEntry();
            // ORDER BY addTime ASC LIMIT 1 picks the oldest stored comment for the post.
            queryWithSQLReturnFirst(" postID='" + String.valueOf(informationId).replace("'", "''") + "' ORDER BY addTime ASC LIMIT 1", entry);
            String addTime = entry.addTime;
            if (TextUtils.isEmpty(addTime)) {
                addTime = "1970-01-01 00:00:00";
            }
            postIt.put("pullByTime",addTime);

            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            params.put("contentStream", postIt.toString().replaceAll("\\\\/", "/"));

            postCommentRequest(callback, "http://app.service.example/BeautyCollegeAttentionComment", params, informationId);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
    
    
    /**
     * Queues an issue or reply request whose listener updates informationEntry's local row. When
     * params is null or empty, or informationEntry is null, nothing is queued and the callback is
     * not called.
     */
    public void postEntryRequest(final ResultCallback callback, String url, LinkedHashMap<String, String> params ,InformationNewEntry informationEntry) {
    	try {
    		if (params != null && !params.isEmpty() && informationEntry != null) {
    			InformationCommentRequest request = new InformationCommentRequest(this, url, new JSONObject(params), new InformationCommentListener(this, informationEntry, callback),
    					new InformationCommentErrorListener(this, callback));
    			HeaderUtil.addToRequestQueue(mActivity, request);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		if (callback != null) {
    			callback.back(BaseResult.generalErrorBaseResult());
    		}
    	}
    }

    /**
     * Replies to an existing comment: postID names the post, commentsID the comment and
     * CommentatorId its author. A null informationEntry throws at the postID line, and the
     * callback then gets the general error result.
     */
    public void replyComment(ResultCallback callback, String userId, String contents, InformationNewEntry informationEntry, String commentsId, String CommentatorId){
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject postIt = new JSONObject(commonParams.getParams());
            postIt.put("userId", userId);
            postIt.put("content", contents);
            postIt.put("postID", informationEntry.informationId);
            postIt.put("commentsID", commentsId);
            postIt.put("CommentatorId", CommentatorId);
            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            params.put("contentStream", postIt.toString().replaceAll("\\\\/", "/"));
            postEntryRequest(callback, "http://app.service.example/BeautyCollegeReplyComment", params,informationEntry);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }

    /**
     * Posts a new comment on the post without naming a target comment. Like replyComment, it goes
     * through postEntryRequest, so on success the post's local row is rewritten.
     */
    public void issueComment(ResultCallback callback, String userId, String contents, InformationNewEntry informationEntry){
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject postIt = new JSONObject(commonParams.getParams());
            postIt.put("userId", userId);
            postIt.put("content", contents);
            postIt.put("postID", String.valueOf(informationEntry.informationId));
            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            params.put("contentStream", postIt.toString().replaceAll("\\\\/", "/"));
            postEntryRequest(callback, "http://app.service.example/BeautyCollegeIssueComment", params,informationEntry);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }


    /**
     * Upserts one comment keyed by commentId inside its own transaction and returns the count from
     * the schema's insertOrReplace.
     */
    @Override
    public long insertOrReplace(BaseEntry original) {

        long count = 0;
        mSQLiteDatabase.beginTransaction();
        // The argument must be a CommentEntry, or the cast throws. Quotes are doubled, so
        // commentId o'k gives commentId='o''k'.
        String whereClause = "commentId='" + String.valueOf(((CommentEntry) original).commentId).replace("'", "''") + "'";
        count = CommentEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, whereClause, original);
        mSQLiteDatabase.setTransactionSuccessful();
        mSQLiteDatabase.endTransaction();
        return count;
    }


    @Override
    public long insertOrReplace(List<? extends BaseEntry> originals) {
        long count = 0;
        for (BaseEntry original : originals) {
            count += insertOrReplace(original);
        }
        return count;
    }


    @Override
    public List<CommentEntry> queryAll() {
        // Lists every post's comments except those with opernateStatus 3, newest addTime first.
        return CommentEntry.SCHEMA.queryList(mSQLiteDatabase, " opernateStatus!=3  ORDER BY addTime DESC ", new CommentEntry());
    }

    @Override
    public void deleteAll(){
        CommentEntry.SCHEMA.deleteAll(mSQLiteDatabase);
    }

    @Override
    public boolean queryWithSQLReturnFirst(String sql, BaseEntry original) {
        if (sql != null && original != null) {
            try {
                CommentEntry.SCHEMA.queryFirst(mSQLiteDatabase, sql, original);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns an entry filled from the row with this commentId. It returns null when commentId is
     * null or when the query throws.
     */
    public CommentEntry queryComment(String commentId) {
        CommentEntry entry = null;
        if (commentId != null) {
            try {
                StringBuilder whereClause = new StringBuilder();
                whereClause.append("commentId").append(" = '").append(commentId.replace("'", "''")).append("'");
                CommentEntry queried = new CommentEntry();
                CommentEntry.SCHEMA.queryFirst(mSQLiteDatabase, whereClause.toString(), queried);
                entry = queried;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entry;
    }


    @Override
    public boolean deleteWithId(long _id) {
        boolean isDeleted = false;
        try {
            isDeleted = CommentEntry.SCHEMA.deleteById(mSQLiteDatabase, _id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }

    /**
     * Deletes the rows that match the raw whereClause, such as CommentPullListener's commentId =
     * '...'; any exception gives false.
     */
    public boolean deleteComment(String whereClause) {
        boolean isDeleted = false;
        try {
            isDeleted = CommentEntry.SCHEMA.delete(mSQLiteDatabase, whereClause);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }
    
    /**
     * Lists up to limit comments of one post, newest addTime first, leaving out opernateStatus 3.
     * For postId 42 the clause is opernateStatus!=3 AND postID='42'.
     */
    public List<CommentEntry> queryCommentsByPost(int limit, String postId) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(" ");
        whereClause.append("opernateStatus").append("!=").append(3).append(" AND ");
        whereClause.append("postID").append("=").append("'").append(String.valueOf(postId).replace("'", "''")).append("'");
        whereClause.append(" ");
        return CommentEntry.SCHEMA.queryLimited(mSQLiteDatabase, whereClause.toString(), limit, "addTime", "DESC", new CommentEntry());
    }
    
    @Override
    public int queryTotalCounts() {
        // Counts every row of every post, including rows with opernateStatus 3.
        return CommentEntry.SCHEMA.countAll(mSQLiteDatabase);
    }
    
    /**
     * Counts a post's comments with the same filter as queryCommentsByPost, so counts and lists
     * agree.
     */
    public int countComments(String postId) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(" ");
        whereClause.append("postID").append("=").append("'").append(String.valueOf(postId).replace("'", "''")).append("'");
        whereClause.append(" AND ");
        whereClause.append("opernateStatus").append("!=").append(3).append(" ");
        return  CommentEntry.SCHEMA.count(mSQLiteDatabase, whereClause.toString());
    }

    /**
     * Reads the mark that CommentPullListener saved under this id through insertOrReplaceMapEntry.
     * Null or empty becomes {}, the text of an empty JSON object.
     */
    public String getMarkOrDefault(String informationId) {
        String mark = getMapValue(informationId);
        if (TextUtils.isEmpty(mark)) {
            mark = "{}";
        }
        return mark;
    }
}
