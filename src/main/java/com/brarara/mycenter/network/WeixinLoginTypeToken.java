/*
 * Gson type token for UserVo that lets WeixinLoginListener read the data of a login reply.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class WeixinLoginTypeToken extends TypeToken<UserVo> {
	final WeixinLoginListener listener;
	
	WeixinLoginTypeToken(WeixinLoginListener listener) {
		this.listener = listener;
	}
}
