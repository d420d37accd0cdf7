/*
 * An Umeng message handler that only holds the application; no callback is overridden.
 */
package com.brarara.makeup;

import com.umeng.message.UmengMessageHandler;

class PushMessageHandler extends UmengMessageHandler {
	final MyApplication application;

	PushMessageHandler(MyApplication application) {
		this.application = application;
	}
}
