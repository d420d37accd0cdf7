/*
 * A Volley JSON request that posts the dynamic-action body built in GuestBusiness and attaches the
 * headers from HeaderUtil.getHeaders() to every send.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;

import java.util.Map;

import org.json.JSONObject;

class DynamicActionRequest extends JsonObjectRequest {

    final GuestBusiness business;
    DynamicActionRequest(GuestBusiness guestBusiness, String url,
                         JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        // Volley's four-argument JsonObjectRequest constructor uses POST when the body is non-null
        // and GET when it is null.
        super (url, jsonRequest, listener,errorListener);
        this.business=guestBusiness;
    }

    @Override
    public Map<String, String> getHeaders(){
        return HeaderUtil.getHeaders();
    }
}
