package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/**
 * This subclass keeps UserVo as a reified type for result.getData.
 */
class UserTypeToken extends TypeToken<UserVo> {
	final UserLoginListener listener;
	
	UserTypeToken(UserLoginListener listener) {
		this.listener = listener;
	}
}
