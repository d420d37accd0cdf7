/*
 * Gson type token resolving to UserVo. It stores the given listener without reading it.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class WeiboLoginTypeToken extends TypeToken<UserVo> {
	final WeiboLoginListener parent;

	WeiboLoginTypeToken(
			WeiboLoginListener listener) {
		this.parent = listener;
	}
}
