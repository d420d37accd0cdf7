/*
 * A Gson TypeToken subclass that keeps the full ArrayList<PersonalMessageEntry> type at runtime,
 * so sync replies decode as typed entries rather than raw maps.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.entry.PersonalMessageEntry;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PersonalMessageListType extends TypeToken<ArrayList<PersonalMessageEntry>> {

    final PersonalMessageSyncListener syncListener;
    PersonalMessageListType(PersonalMessageSyncListener personalMessageSyncListener){
        super();
        this.syncListener=personalMessageSyncListener;
    }
}
