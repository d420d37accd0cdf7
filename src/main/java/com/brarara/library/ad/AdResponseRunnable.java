/*
 * Processes one ad reply away from the main thread. It applies the config through applyConfig,
 * then empties the ad table when status is 0 or replaces the table with the response's ad list.
 * Every path, including a thrown exception, ends by calling onFinished.
 */
package com.brarara.library.ad;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.util.Log;

import com.brarara.Logger;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.ad.vo.AdInfoVo;
import com.brarara.library.util.BaseResult;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class AdResponseRunnable implements Runnable {
    
    final AdResponseListener parent;
    final JSONObject response;
    
    AdResponseRunnable(AdResponseListener parent, JSONObject response) {
        this.parent = parent;
        this.response = response;
    }
    
    @Override
    public void run() {
        try {
            // A null reply ends the refresh without touching the stored config or ads.
            if (response == null) {
                if (parent.callback != null)
                    parent.callback.onFinished();
                return;
            }
            if (AdConfig.DEBUG) Log.e(AdBusiness.TAG, response.toString());
            // Passes false so that applyConfig takes verificationCode from the reply and deletes
            // nothing; the status check below does the wipe.
            parent.service.applyConfig(response, false);
            if (parent.service.status == 0) { // status为0时，将本地广告数据全部删除
                int counts = parent.service.queryTotalCounts();
                parent.service.deleteAll();
                if (counts > 0) {
                    // 广告数据发生变化
                    Intent intent = new Intent("com.brarara.action.AD_DATA_CHANGE");
                    parent.service.mContext.sendBroadcast(intent);
                }
                if (parent.callback != null)
                    parent.callback.onFinished();
                return;
            }
            // When the result is not a success, the existing ads stay as they are.
            BaseResult result = BaseResult.fromJson(response.toString());
            if (result.isSuccess()) {
                Type listType = new AdInfoListTypeToken(this).getType();
                ArrayList<AdInfoVo> data = (ArrayList<AdInfoVo>) result.getData(listType);
                // An empty or missing list keeps the current ads. A non-empty list clears the
                // table first, so any ad missing from the list is gone afterwards.
                if (data != null && !data.isEmpty()) {
                    parent.service.deleteAll();
                    for (AdInfoVo origin : data) {
                        Logger.log(AdBusiness.TAG, String.valueOf(origin));
                        if (origin != null) {
                            AdInfoEntry entry = origin.convert();
                            if (entry != null) {
                                // Entries with opernateStatus 3 are never inserted.
                                if (entry.opernateStatus == 3) { // 操作状态为3的广告从本地删除
                                    String where = "aid = " + DatabaseUtils.sqlEscapeString(String.valueOf(entry.aid));
                                    parent.service.deleteAdsWhere(where);
                                } else {
                                    // Each insert runs in its own transaction, matched on aid.
                                    parent.service.insertOrReplace(entry);
                                }
                            }
                        }
                    }
                    // 广告数据发生变化
                    Intent intent = new Intent("com.brarara.action.AD_DATA_CHANGE");
                    parent.service.mContext.sendBroadcast(intent);
                }
                if (parent.callback != null) parent.callback.onFinished();
            } else {
                if (parent.callback != null) parent.callback.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (parent.callback != null)
                parent.callback.onFinished();
        } catch (Throwable err) {
            err.printStackTrace();
            if (parent.callback != null)
                parent.callback.onFinished();
        }
    }
}
