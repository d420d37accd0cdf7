/*
 * Receives the JSON reply to the dynamic-action request, logs it under the GuestBusiness tag and
 * hands the parsed BaseResult to the callback. onResponse only forwards to handleResponse, which
 * is public and does all the work.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

class DynamicActionResponseListener implements Response.Listener<JSONObject> {

    final ResultCallback listener;
    final GuestBusiness business;

    DynamicActionResponseListener(GuestBusiness guestBusiness, ResultCallback listener) {
        super();
        this.business=guestBusiness;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        handleResponse(json);
    }

    public void handleResponse(JSONObject response) {
        try {
            if(response!=null){
                Logger.log("GuestBusiness", response.toString());
                // The reply is turned back into text because BaseResult.fromJson takes a string.
                // The result is passed on whether or not it reports success.
                BaseResult baseResult = BaseResult.fromJson(response.toString());
                if (listener != null) {
                    listener.back(baseResult);
                }
            }else{
                if (listener != null) {
                    listener.back(BaseResult.generalErrorBaseResult());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.back(BaseResult.generalErrorBaseResult());
            }
        }
    }
}
