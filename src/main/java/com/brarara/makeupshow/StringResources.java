/*
 * Re-exports string resource ids as public constants, each under the same name as its R.string
 * field. Code in this package can then refer to those strings through StringResources. A string
 * renamed or removed in the resources makes the matching line fail to compile.
 */
package com.brarara.makeupshow;

import com.brarara.yuncamera.R;

/**
 * Strings of the try-on screen's comment module.
 */
public final class StringResources {
	public static final int makeup_makeup_module = R.string.makeup_makeup_module;
	public static final int makeup_spaceislow = R.string.makeup_spaceislow;
	/**
	 * The twenty numbered comment strings are separate fields, not an array. Picking one by a
	 * number needs an explicit mapping from that number to the field.
	 */
	public static final int makeupshow_comment_1 = R.string.makeupshow_comment_1;
	public static final int makeupshow_comment_2 = R.string.makeupshow_comment_2;
	public static final int makeupshow_comment_3 = R.string.makeupshow_comment_3;
	public static final int makeupshow_comment_4 = R.string.makeupshow_comment_4;
	public static final int makeupshow_comment_5 = R.string.makeupshow_comment_5;
	public static final int makeupshow_comment_6 = R.string.makeupshow_comment_6;
	public static final int makeupshow_comment_7 = R.string.makeupshow_comment_7;
	public static final int makeupshow_comment_8 = R.string.makeupshow_comment_8;
	public static final int makeupshow_comment_9 = R.string.makeupshow_comment_9;
	public static final int makeupshow_comment_10 = R.string.makeupshow_comment_10;
	public static final int makeupshow_comment_11 = R.string.makeupshow_comment_11;
	public static final int makeupshow_comment_12 = R.string.makeupshow_comment_12;
	public static final int makeupshow_comment_13 = R.string.makeupshow_comment_13;
	public static final int makeupshow_comment_14 = R.string.makeupshow_comment_14;
	public static final int makeupshow_comment_15 = R.string.makeupshow_comment_15;
	public static final int makeupshow_comment_16 = R.string.makeupshow_comment_16;
	public static final int makeupshow_comment_17 = R.string.makeupshow_comment_17;
	public static final int makeupshow_comment_18 = R.string.makeupshow_comment_18;
	public static final int makeupshow_comment_19 = R.string.makeupshow_comment_19;
	public static final int makeupshow_comment_20 = R.string.makeupshow_comment_20;
	/**
	 * A separate string sits beside the numbered ones and is not part of their 1 to 20 run.
	 */
	public static final int makeupshow_comment_null = R.string.makeupshow_comment_null;
}
