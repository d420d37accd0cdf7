package com.brarara.businessPolicy.b;

import android.content.Context;

import com.brarara.library.util.HeaderUtil;

/**
 * Base URL of the policy server, http://api.example/ (through HeaderUtil.rewriteUrl, so the
 * "backend.url" setting applies). Ends with "/", since servlet names are appended to it.
 */
public final class ServerConfigProvider {
	private static ServerConfigProvider instance;

	public static synchronized ServerConfigProvider getInstance(Context context) {
		if (instance == null) {
			instance = new ServerConfigProvider();
		}
		return instance;
	}

	public String getServerUrl() {
		return HeaderUtil.rewriteUrl("http://api.example/");
	}
}
