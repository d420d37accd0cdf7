package com.brarara.library.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of device values sent to the backend: Base64 of the UTF-8 text, no line
 * breaks. A null value is sent as "".
 */
public class EncodeUtil {
	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
