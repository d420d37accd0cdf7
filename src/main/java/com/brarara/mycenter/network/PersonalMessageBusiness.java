/*
 * Keeps a user's message-center entries in sync between the server and a local SQLite table of
 * PersonalMessageEntry rows. fetchLatestMessages reads the newest stored lastUpdateTime for the
 * user and requests entries from that point. PersonalMessageSyncListener then writes each returned
 * entry back through insertOrReplace, matched by commentId, type and owner. The update,
 * single-read and batch-read methods post ids to their own endpoints and give the entity or list
 * to their listeners. The queries build WHERE text by concatenation, quoting user values with
 * escapeSql, and the list queries leave out rows whose opernateStatus is 3.
 */
package com.brarara.mycenter.network;

import android.content.Context;
import android.text.TextUtils;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.entry.BaseEntry;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.PersonalMessageEntry;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的消息请求
 */
public class PersonalMessageBusiness extends BaseBusiness {

    public PersonalMessageBusiness(Context context) {
        super(context,"gy_my_center.db");
    }

    /** 转义SQL字符串中的单引号 */
    private static String escapeSql(String value) {
        // Doubling each quote keeps a value inside one SQL string literal, so O'Neil becomes
        // O''Neil. A null comes back as null, which string concatenation then writes as the text
        // null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 根据URL发起消息请求操作
     * url  请求地址
     * params 请求参数
     * userKey 请求的用户key
     **/
    public void sendRequest(ResultCallback callback,String url,LinkedHashMap<String, String> params,String userKey) {
        try {
            // The sync listener receives userKey so it can stamp every returned entry with its
            // owner before storing it. Exceptions while building the request become the general
            // error result.
            MessageSyncRequest messageSyncRequest = new MessageSyncRequest(this,url,new JSONObject(params), new PersonalMessageSyncListener(this,userKey,callback), new MessageSyncErrorListener(this,callback));
            HeaderUtil.addRequest(mActivity, messageSyncRequest);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }

    /**
     * 获取最新的消息
     **/
    public void fetchLatestMessages(ResultCallback callback, String userKey) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
            paramsJson.put("action", "pullDownFromTop");
            paramsJson.put("userkey", userKey);

            PersonalMessageEntry latestMessageEntry = new PersonalMessageEntry();
            // For key u1 the final SQL is belongingToUserID = 'u1' AND 1=1 ORDER BY lastUpdateTime
            // DESC LIMIT 1, which picks the user's newest stored row and gives it to
            // latestMessageEntry.
            String whereClause = " belongingToUserID = '" + escapeSql(userKey) + "'";
            queryWithSQLReturnFirst(whereClause + " AND  1=1 ORDER BY lastUpdateTime DESC LIMIT 1", latestMessageEntry);
            // If no row was found or its time is empty, the fixed earliest timestamp string is
            // sent as pullByTime instead.
            paramsJson.put("pullByTime", latestMessageEntry != null && !TextUtils.isEmpty(latestMessageEntry.lastUpdateTime)?latestMessageEntry.lastUpdateTime : "1970-01-01 00:00:00");

            params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
            params.put("contentStream", paramsJson.toString().replaceAll("\\\\/", "/"));
            // Going through sendRequest means the reply is stored under userKey by
            // PersonalMessageSyncListener.
            sendRequest(callback, "http://app.photo-service.example/BeautycollegeMessageCenter", params, userKey);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }


    /**
     * 根据传入的消息实体执行更新操作
     **/
    public void updateMessage(ResultCallback callback, PersonalMessageEntry messageEntity) {
        // A null entity does nothing: no request is queued and the callback is not called.
        if (messageEntity != null) {
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                CommonParams commonParams = new CommonParams(mActivity);
                JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
                // Only commentId and type go to the server; the whole entity goes to
                // MessageDeleteListener along with the callback.
                paramsJson.put("commentId", messageEntity.commentId);
                paramsJson.put("type", messageEntity.type);
                params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
                params.put("contentStream", paramsJson.toString().replaceAll("\\\\/", "/"));
                DeleteRequest requestMessageDelete = new DeleteRequest(this, "http://app.photo-service.example/BeautycollegeMessageCenterUpdate", new JSONObject(params), new MessageDeleteListener(this, messageEntity, callback), new MessageDeleteErrorListener(this, callback));
                HeaderUtil.addRequest(mActivity, requestMessageDelete);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.back(BaseResult.generalErrorBaseResult());
                }
            }
        }
    }

    /**
     * 根据传入的消息实体执行置为已读操作
     **/
    public void markMessageRead(ResultCallback callback, PersonalMessageEntry messageEntity) {
        // As in updateMessage, a null entity returns silently without calling the callback.
        if (messageEntity != null) {
            try {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                CommonParams commonParams = new CommonParams(mActivity);
                JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
                paramsJson.put("commentId", messageEntity.commentId);
                paramsJson.put("type", messageEntity.type);
                params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
                params.put("contentStream", paramsJson.toString().replaceAll("\\\\/", "/"));
                // ReadAckListener receives the entity and the callback; failures go through
                // AckErrorListener to the same callback.
                AckRequest ackRequest = new AckRequest(this, "http://app.photo-service.example/BeautycollegeMessageCenterUpdatereadStatus", new JSONObject(params), new ReadAckListener(this, messageEntity, callback), new AckErrorListener(this, callback));
                HeaderUtil.addRequest(mActivity, ackRequest);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.back(BaseResult.generalErrorBaseResult());
                }
            }
        }
    }

    /**
     * 将用户的全部未读消息一次性置为已读
     **/
    public void markUserMessagesRead(ResultCallback callback, String userKey) {
        // A null key does nothing, and so does a user with no unread rows. In both cases no
        // request is sent and the callback is not called.
        if (userKey != null) {
            try {
                // Unread rows come from the local table, so only messages already synced are
                // included.
                List<PersonalMessageEntry> unreadMessageList = listUnreadMessagesForUser(userKey);
                if (unreadMessageList != null && !unreadMessageList.isEmpty()) {
                    int size = unreadMessageList.size();
                    StringBuilder commentIds = new StringBuilder();
                    StringBuilder showIds = new StringBuilder();
                    if (size > 0) {
                        PersonalMessageEntry entity;
                        for (int i = 0; i < size; i++) {
                            entity = unreadMessageList.get(i);
                            // type 0 为评论，其余为晒单
                            if (entity.type == 0) {
                                // Ids are comma-joined by type. Entries (5, type 0), (7, type 1)
                                // and (9, type 0) give commentIds 5,9 and showIds 7; if all
                                // entries share one type, the other string stays empty.
                                if (commentIds.length() > 0) {
                                    commentIds.append(",");
                                }
                                commentIds.append(entity.commentId);
                            } else {
                                if (showIds.length() > 0) {
                                    showIds.append(",");
                                }
                                showIds.append(entity.commentId);
                            }
                        }
                    }
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    CommonParams commonParams = new CommonParams(mActivity);
                    JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
                    paramsJson.put("commentIds", commentIds.toString());
                    paramsJson.put("showIds", showIds.toString());
                    params.put("dataType", KEY_PARAMETER_DATA_TYPE_VALUE);
                    params.put("contentStream", paramsJson.toString());
                    // The listener receives the same unread list whose ids were sent, along with
                    // the callback.
                    BatchReadStatusRequest batchReadStatusRequest = new BatchReadStatusRequest(this, "http://app.photo-service.example/ArrayBeautycollegeMessageCenterUpdatereadStatus", new JSONObject(params), new BatchReadStatusListener(this, unreadMessageList, callback), new BatchReadStatusErrorListener(this, callback));
                    HeaderUtil.addRequest(mActivity, batchReadStatusRequest);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.back(BaseResult.generalErrorBaseResult());
                }
            }
        }
    }


    /**
     * post id    消息中心列表中评论或晒单id
     * type 0 评论 1 晒单
     */
    public static void queryPost(Context context, final String postId, final int type, ResultCallback callback) {
        // Static, so no database is involved; the given context feeds CommonParams and
        // HeaderUtil.addRequest.
        try {
            // A null context or an empty postId fails fast with the general error result.
            if (context == null || TextUtils.isEmpty(postId)) {
                if (callback != null) {
                    callback.back(BaseResult.generalErrorBaseResult());
                }
                return;
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            CommonParams commonParams = new CommonParams(context);
            JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
            paramsJson.put("type", type);
            paramsJson.put("postId", postId);
            params.put("dataType", "QueryPostAction");
            params.put("contentStream", paramsJson.toString().replaceAll("\\\\/","/"));
            // Unlike the instance methods, both listeners here get only the callback, with no
            // business object or entity.
            HeaderJsonRequest headerJsonRequest = new HeaderJsonRequest("http://app.photo-service.example/services", new JSONObject(params), new LoggingResponseListener(callback), new CallbackErrorListener(callback));
            HeaderUtil.addRequest(context, headerJsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.back(BaseResult.generalErrorBaseResult());
            }
        }
    }


    @Override
    public long insertOrReplace(BaseEntry dataItem) {
        // The transaction commits only when SCHEMA.insertOrReplace returns normally. On an
        // exception, endTransaction runs without success being set and the exception propagates.
        mSQLiteDatabase.beginTransaction();
        String commentCondition = "commentId='" + escapeSql(((PersonalMessageEntry) dataItem).commentId) + "' AND type=" + ((PersonalMessageEntry) dataItem).type;
        String belongingToUserCondition = "belongingToUserID='" + escapeSql(((PersonalMessageEntry) dataItem).belongingToUserID) + "'";
        // Existing rows are matched on all three keys, for example commentId='12' AND type=0 AND
        // belongingToUserID='u1'. The same comment id can therefore be stored once per type and
        // per user.
        String sql = commentCondition + " AND " + belongingToUserCondition + " ";
        long rowCount = 0;
        try {
            rowCount = PersonalMessageEntry.SCHEMA.insertOrReplace(mSQLiteDatabase, sql, dataItem);
            mSQLiteDatabase.setTransactionSuccessful();
        } finally {
            mSQLiteDatabase.endTransaction();
        }
        return rowCount;
    }

    @Override
    public long insertOrReplace(List<? extends BaseEntry> dataItems) {
        long rowCount = 0;
        // Each item runs in its own transaction through the single-item overload, so a failure
        // partway keeps the earlier rows. The counts are summed, and an empty list returns 0.
        for (BaseEntry item:dataItems) {
            rowCount = insertOrReplace(item) + rowCount;
        }
        return rowCount;
    }

    @Override
    public List<PersonalMessageEntry> queryAll() {
        // Covers every user's rows, newest first, leaving out opernateStatus 3.
        String sql = " opernateStatus !=3  ORDER BY lastUpdateTime DESC ";
        return PersonalMessageEntry.SCHEMA.queryList(mSQLiteDatabase,sql,new PersonalMessageEntry());
    }

    public List<PersonalMessageEntry> listMessagesForUser(String userkey) {
        // Same filter and order as queryAll, limited to one owner.
        String sql = " opernateStatus !=3 AND belongingToUserID='" + escapeSql(userkey) + "' ORDER BY lastUpdateTime DESC ";
        return PersonalMessageEntry.SCHEMA.queryList(mSQLiteDatabase,sql,new PersonalMessageEntry());
    }

    public List<PersonalMessageEntry> listUnreadMessagesForUser(String userkey) {
        // readStatus=0 selects the unread rows that markUserMessagesRead batches into one request.
        String sql = " readStatus=0 AND opernateStatus !=3 AND belongingToUserID='" + escapeSql(userkey) + "' ORDER BY lastUpdateTime DESC ";
        return PersonalMessageEntry.SCHEMA.queryList(mSQLiteDatabase,sql,new PersonalMessageEntry());
    }

    @Override
    public void deleteAll() {
        try {
            // Exceptions from the delete are printed and not rethrown.
            mSQLiteDatabase.beginTransaction();
            PersonalMessageEntry.SCHEMA.deleteAll(mSQLiteDatabase);
        } catch (Exception e) {
           e.printStackTrace();
        } finally {
           mSQLiteDatabase.setTransactionSuccessful();
            mSQLiteDatabase.endTransaction();
        }
    }

    @Override
    public boolean queryWithSQLReturnFirst(String sql,BaseEntry entry) {
        // Returns false for a null sql or entry and when the query throws; otherwise it returns
        // whatever queryFirst returns.
        if (sql != null && entry != null) {
            try {
                return PersonalMessageEntry.SCHEMA.queryFirst(mSQLiteDatabase, sql, entry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
