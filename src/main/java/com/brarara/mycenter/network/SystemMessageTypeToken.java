/*
 * Gson type token for ArrayList<SystemMessageVo>. Subclassing keeps the element type, which
 * getType reports to getData in SystemMessageListener.
 */
package com.brarara.mycenter.network;

import com.brarara.mycenter.vo.SystemMessageVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SystemMessageTypeToken extends TypeToken<ArrayList<SystemMessageVo>> {
	final SystemMessageListener listener;

	SystemMessageTypeToken(SystemMessageListener listener) {
		this.listener = listener;
	}
}
