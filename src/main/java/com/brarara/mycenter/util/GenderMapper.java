package com.brarara.mycenter.util;

import android.content.Context;

import com.brarara.mycenter.StringRes;

/**
 * Maps a sign-in platform's gender text to the app's code: 1 male, 0 female, -1 unknown; and a
 * code to the shown name.
 */
public class GenderMapper {
	public static int toCode(String gender) {
		return "男".equals(gender) ? 1 : "女".equals(gender) ? 0 : -1;
	}

	/** 0 female, 1 male; any other code has no name (""). */
	public static String getGenderName(Context context, int gender) {
		return gender == 0 ? context.getString(StringRes.gymc_constants_gender_female)
				: gender == 1 ? context.getString(StringRes.gymc_constants_gender_male) : "";
	}
}
