/*
 * Gson type token resolving to UserVo. The listener reference is stored but not read here.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class QqLoginTypeToken extends TypeToken<UserVo> {
	final QqLoginListener parent;

	QqLoginTypeToken(
			QqLoginListener listener) {
		this.parent = listener;
	}
}
