/*
 * Handles the reply to a message sync. On success it decodes the data as a list of
 * PersonalMessageEntry, stores each entry locally for the requesting user, then forwards the same
 * BaseResult to the callback. An unsuccessful result passes through unchanged, while a null reply
 * or any exception yields the general error result.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.PersonalMessageEntry;

import java.util.ArrayList;

import org.json.JSONObject;

class PersonalMessageSyncListener implements Response.Listener<JSONObject> {

    final ResultCallback listener;
    final PersonalMessageBusiness business;
    final String userKey;


   PersonalMessageSyncListener(PersonalMessageBusiness personalMessageBusiness,String userKey, ResultCallback listener) {
        super();
        this.business=personalMessageBusiness;
        this.userKey = userKey;
        this.listener = listener;
    }
    
    @Override
    public void onResponse(JSONObject json) {
        handleResponse(json);
    }

    public void handleResponse(JSONObject response) {
        try {
            if (response != null) {
                BaseResult baseResult = BaseResult.fromJson(response.toString());
                if (baseResult.isSuccess()) {
                    // The TypeToken subclass supplies the generic list type, which a plain class
                    // literal cannot carry after erasure.
                    ArrayList<PersonalMessageEntry> messageEntryList = (ArrayList<PersonalMessageEntry>) baseResult.getData(new PersonalMessageListType(this).getType());
                    if (messageEntryList != null && messageEntryList.size() > 0) {

                        for (PersonalMessageEntry entry : messageEntryList) {
                            if (entry != null) {
                                // The owner is set before storing because the insertOrReplace
                                // match and the per-user queries both filter on belongingToUserID.
                                entry.belongingToUserID = userKey;
                                business.insertOrReplace(entry);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.back(baseResult);
                    }
                } else {
                    if (listener != null) {
                        listener.back(baseResult);
                    }
                }
            } else {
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
