/*
 * Gson type token for ArrayList<DynamicVo>; the subclass keeps the generic argument at runtime so
 * getData can build a typed list.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.DynamicVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DynamicRefreshTypeToken extends TypeToken<ArrayList<DynamicVo>> {

    final DynamicRefreshCallback callback;

    DynamicRefreshTypeToken(DynamicRefreshCallback callback) {
        this.callback = callback;
    }
}
