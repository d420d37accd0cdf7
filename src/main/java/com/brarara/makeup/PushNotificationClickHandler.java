/*
 * An Umeng notification-click handler that holds the application it was given; no callback is
 * overridden.
 */
package com.brarara.makeup;

import com.umeng.message.UmengNotificationClickHandler;

class PushNotificationClickHandler extends UmengNotificationClickHandler {
	final MyApplication application;

	PushNotificationClickHandler(MyApplication application) {
		this.application = application;
	}
}
