package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass captures UserVo as the Gson target type passed to getData.
 */
class UserAddressTypeToken extends TypeToken<UserVo> {
	final UserAddressResponseListener parent;

	UserAddressTypeToken(
			UserAddressResponseListener listener) {
		this.parent = listener;
	}
}
