package com.brarara.businessPolicy.b;

import android.content.Context;

/**
 * Base URL of the policy server: the system property "backend.url" when set, else
 * "http://api.example/". Always ends with "/", since servlet names are appended to it.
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
		String url = System.getProperty("backend.url", "http://api.example/");
		return url.endsWith("/") ? url : url + "/";
	}
}
