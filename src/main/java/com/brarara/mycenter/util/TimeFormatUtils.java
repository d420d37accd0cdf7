package com.brarara.mycenter.util;

import android.content.Context;

import com.brarara.library.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as text: in a pattern, or relative to now for list rows. */
public class TimeFormatUtils {
	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
	}

	/** "刚刚", "N分钟前", "N小时前", "N天前" (under 30 days), else the date "yyyy-MM-dd". */
	public static String formatTime(String time, Context context) {
		long millis = DateUtil.parseMillis(time, "yyyy-MM-dd HH:mm:ss");
		long minutes = (System.currentTimeMillis() - millis) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return format(millis, "yyyy-MM-dd");
	}
}
