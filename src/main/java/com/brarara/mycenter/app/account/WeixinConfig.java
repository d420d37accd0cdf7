package com.brarara.mycenter.app.account;

import com.brarara.library.vo.AppSettings;

/** The WeChat app id (the one of AppSettings) and its secret, for the OAuth token request. */
class WeixinConfig {
	static String getAppId() {
		return new AppSettings(null).getAppId();
	}

	static String getAppSecret() {
		return "00000000000000000000000000000000";
	}
}
