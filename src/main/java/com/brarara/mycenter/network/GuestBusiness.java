/*
 * Sends two guest actions, DynamicAction and FlowersAction, to the shared services endpoint for
 * one user key. Each method merges the CommonParams JSON with the user key, stores that text as
 * contentStream next to a dataType name, and queues the request through HeaderUtil. Paired
 * response and error listeners report back through the caller's ResultCallback. Bad input and
 * exceptions while building the request are answered at once with the general error result, and
 * nothing here reads or writes the local database.
 */
package com.brarara.mycenter.network;

import android.content.Context;
import android.text.TextUtils;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 游客用户网络业务
 *
 */
public class GuestBusiness extends BaseBusiness {

    public GuestBusiness(Context context) {
        // Uses the same database name as PersonalMessageBusiness.
        super(context,"gy_my_center.db");
    }

    /**
     * 请求动态接口
     */
    public void requestDynamicAction(String userKey, ResultCallback listener) {
        try {
            // A null or empty key fails fast with the general error result, and no request is
            // queued.
            if(TextUtils.isEmpty(userKey)){
                if (listener != null) {
                    listener.back(BaseResult.generalErrorBaseResult());
                }
                return;
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
            paramsJson.put("userkey", userKey);
            params.put("dataType", "DynamicAction");
            // org.json's toString writes '/' as '\/'. The regex turns that back, so a\/b becomes
            // a/b before the string is nested in the outer object.
            params.put("contentStream", paramsJson.toString().replaceAll("\\\\/", "/"));
            // Both listeners share the caller's callback, so success and failure arrive at the
            // same place.
            DynamicActionRequest requestDynamicAction = new DynamicActionRequest(this, "http://app.photo-service.example/services", new JSONObject(params), new DynamicActionResponseListener(this, listener),new DynamicActionErrorListener(this, listener));
            HeaderUtil.addRequest(mActivity, requestDynamicAction);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.back(BaseResult.generalErrorBaseResult());
            }
        }
    }

    /**
     * 请求送花接口
     */
    public void requestFlowersAction(String userKey, ResultCallback listener) {
        try {
            // Same empty-key check and body layout as requestDynamicAction; only the dataType and
            // the listener classes differ.
            if(TextUtils.isEmpty(userKey)){
                if (listener != null) {
                    listener.back(BaseResult.generalErrorBaseResult());
                }
                return;
            }
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            CommonParams commonParams = new CommonParams(mActivity);
            JSONObject paramsJson = new JSONObject(commonParams.getParamsJson());
            paramsJson.put("userkey", userKey);
            params.put("dataType", "FlowersAction");
            params.put("contentStream", paramsJson.toString().replaceAll("\\\\/","/"));
            FlowersActionRequest requestFlowersAction = new FlowersActionRequest(this, "http://app.photo-service.example/services", new JSONObject(params), new FlowersActionResponseListener(this, listener),new FlowersActionErrorListener(this, listener));
            HeaderUtil.addRequest(mActivity, requestFlowersAction);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
}
