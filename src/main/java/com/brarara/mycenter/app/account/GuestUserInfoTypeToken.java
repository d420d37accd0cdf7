/*
 * Subclass whose getType() returns UserVo, used to read the guest user info callback's result.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/** Records UserVo for Gson. */
class GuestUserInfoTypeToken extends TypeToken<UserVo> {

	final GuestUserInfoCallback callback;

	GuestUserInfoTypeToken(GuestUserInfoCallback callback) {
		this.callback = callback;
	}
}
