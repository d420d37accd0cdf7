package com.brarara.mycenter.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates shown in the my-center lists. */
public class TimeFormatUtils {
	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	/** "yyyy-MM-dd HH:mm:ss" as a time ago (刚刚, N分钟前, N小时前, N天前), or the date after a week. */
	public static String formatTime(String time, Context context) {
		try {
			long ago = (System.currentTimeMillis()
					- new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime()) / 60000;
			if (ago < 1) {
				return "刚刚";
			} else if (ago < 60) {
				return ago + "分钟前";
			} else if (ago < 24 * 60) {
				return ago / 60 + "小时前";
			} else if (ago < 7 * 24 * 60) {
				return ago / (24 * 60) + "天前";
			}
			return time.substring(0, 10);
		} catch (Exception e) {
			return time;
		}
	}
}
