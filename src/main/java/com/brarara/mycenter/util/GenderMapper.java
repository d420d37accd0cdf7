package com.brarara.mycenter.util;

/** Maps a sign-in platform's gender text to the app's code: 1 male, 0 female, -1 unknown. */
public class GenderMapper {
	public static int toCode(String gender) {
		return "男".equals(gender) ? 1 : "女".equals(gender) ? 0 : -1;
	}
}
