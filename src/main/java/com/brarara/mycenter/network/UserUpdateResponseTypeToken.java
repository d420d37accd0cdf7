/*
 * Gson type token that resolves to UserVo when the update reply is parsed. The listener it holds
 * is not read here.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class UserUpdateResponseTypeToken extends TypeToken<UserVo> {
	final UserUpdateResponseListener parent;

	UserUpdateResponseTypeToken(UserUpdateResponseListener listener) {
		this.parent = listener;
	}
}
