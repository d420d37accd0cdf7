/*
 * Holds one shared Gson instance and turns any object into JSON text with it.
 */
package com.brarara.businessPolicy.data;

import com.google.gson.Gson;

public final class JsonUtil {
	private static final Gson GSON = new Gson();

	public static Gson getGson() {
		return GSON;
	}

	public static String toJson(Object o) {
		return GSON.toJson(o);
	}
}
