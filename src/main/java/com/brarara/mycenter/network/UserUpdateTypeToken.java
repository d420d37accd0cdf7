package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/**
 * This subclass keeps UserVo as a reified type for result.getData.
 */
class UserUpdateTypeToken extends TypeToken<UserVo> {
final UserUpdateListener listener;
	
	UserUpdateTypeToken(UserUpdateListener listener) {
		this.listener = listener;
	}
}
