package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.DynamicVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Records ArrayList<DynamicVo> for Gson, since a plain Class cannot carry the element type.
 */
class DynamicListTypeToken extends TypeToken<ArrayList<DynamicVo>> {

    final DynamicListCallback callback;

    DynamicListTypeToken(DynamicListCallback callback) {
        this.callback = callback;
    }
}
