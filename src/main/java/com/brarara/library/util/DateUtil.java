package com.brarara.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
	/** The time in milliseconds, or 0 when text does not match pattern. */
	public static long parseMillis(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
