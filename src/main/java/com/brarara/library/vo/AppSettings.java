package com.brarara.library.vo;

import android.content.Context;

/**
 * App settings: the WeChat app id, under the three names its callers use. Stand-in value (the
 * WeChat SDK here is a stand-in).
 */
public class AppSettings {
	private static final String WEIXIN_APP_ID = "wx0000000000000000";

	public AppSettings(Context context) {
	}

	public String getWeixinAppId() {
		return WEIXIN_APP_ID;
	}

	public String getWxAppId() {
		return WEIXIN_APP_ID;
	}

	public String getAppId() {
		return WEIXIN_APP_ID;
	}
}
