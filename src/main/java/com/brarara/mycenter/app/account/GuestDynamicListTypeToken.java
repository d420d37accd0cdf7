package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.DynamicVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Records ArrayList<DynamicVo> for Gson. */
class GuestDynamicListTypeToken extends TypeToken<ArrayList<DynamicVo>> {

	final GuestDynamicListCallback callback;

	GuestDynamicListTypeToken(GuestDynamicListCallback callback) {
		this.callback = callback;
	}
}
