package com.brarara.beautycollege.utils;

import android.content.Context;

import com.brarara.library.util.DensityUtil;

public class DisplayUtil {
	public static int dip2px(Context context, int dp) {
		return DensityUtil.dip2px(context, dp);
	}
}
