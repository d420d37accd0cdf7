/*
 * Turns a failed Volley request from GuestBusiness.requestDynamicAction into a callback result, so
 * the caller gets the general error BaseResult and never sees the VolleyError itself.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class DynamicActionErrorListener implements Response.ErrorListener {

    final ResultCallback listener;
    final GuestBusiness business;

    DynamicActionErrorListener(GuestBusiness guestBusiness, ResultCallback listener) {
        super();
        this.business=guestBusiness;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // A null callback is allowed; the failure is then only printed.
        if (listener != null) {
            listener.back(BaseResult.generalErrorBaseResult());
        }
    }
}
