/*
 * Gson type token for UserVo, used by EntryLoginListener to read the data of a successful login
 * reply.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class EntryLoginTypeToken extends TypeToken<UserVo> {
final EntryLoginListener listener;
	
	EntryLoginTypeToken(EntryLoginListener listener) {
		this.listener = listener;
	}
}
