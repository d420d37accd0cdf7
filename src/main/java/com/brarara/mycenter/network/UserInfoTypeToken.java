package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass records UserVo as the Gson target type that getData deserializes into.
 */
class UserInfoTypeToken extends TypeToken<UserVo> {
	final UserInfoResponseListener parent;

	UserInfoTypeToken(UserInfoResponseListener listener) {
		this.parent = listener;
	}
}
