/*
 * One instance serves as both success and error listener of a Volley request, so the callback gets
 * a BaseResult either way: the parsed envelope or the general error result.
 */
package com.brarara.sourcecenter.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/** Hands a source center reply's envelope, or the general error, to the callback. */
class SourceResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    final ResultCallback callback;

    SourceResponseListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.back(BaseResult.fromJson(response.toString()));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is not passed on.
        callback.back(BaseResult.generalErrorBaseResult());
    }
}
