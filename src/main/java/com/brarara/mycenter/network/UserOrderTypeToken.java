package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass captures UserVo as the Gson target type that getData deserializes into.
 */
class UserOrderTypeToken extends TypeToken<UserVo> {
	final UserOrderResponseListener parent;

	UserOrderTypeToken(
			UserOrderResponseListener listener) {
		this.parent = listener;
	}
}
