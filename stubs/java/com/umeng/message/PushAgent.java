// Stand-in for the Umeng push SDK's PushAgent: keeps the handlers, receives no pushes.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;
	private UmengNotificationClickHandler clickHandler;
	private UmengMessageHandler messageHandler;
	private boolean enabled;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	/**
	 * Only sets a flag; the Umeng SDK registers the device for pushes.
	 */
	public void enable() {
		enabled = true;
	}
}
