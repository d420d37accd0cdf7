package com.brarara.mycenter.util;

import android.content.Context;

import com.brarara.library.util.DateUtil;
import com.brarara.mycenter.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Times as the my-center lists show them. */
public class TimeFormatUtils {
	static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * A server time ("yyyy-MM-dd HH:mm:ss") relative to now: just now, minutes or hours ago, or
	 * the date when it is a day or more old. Text of another form comes back as it is.
	 */
	public static String formatTime(String time, Context context) {
		long then = DateUtil.parseMillis(time, PATTERN);
		if (then == 0) {
			return time;
		}
		long minutes = Math.max(0, System.currentTimeMillis() - then) / 60000;
		if (minutes < 1) {
			return context.getString(R.string.gymc_time_just_now);
		} else if (minutes < 60) {
			return context.getString(R.string.gymc_time_minutes_ago, minutes);
		} else if (minutes < 24 * 60) {
			return context.getString(R.string.gymc_time_hours_ago, minutes / 60);
		}
		return time.substring(0, 10);
	}

	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(millis);
	}
}
