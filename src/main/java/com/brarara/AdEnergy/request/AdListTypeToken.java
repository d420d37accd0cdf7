/*
 * Gson type token for a list of string-keyed maps, the shape of AdEnergyVo's data list.
 */
package com.brarara.AdEnergy.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class AdListTypeToken extends TypeToken<List<Map<String, Object>>> {
    final AdEnergyRequester requester;

    AdListTypeToken(AdEnergyRequester requester) {
        this.requester = requester;
    }
}
