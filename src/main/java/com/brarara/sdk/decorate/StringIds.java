/*
 * Copies string ids from the yuncamera R class into constants of the same names for the decorate
 * screens. The list mixes de_ and gy_ names.
 */
package com.brarara.sdk.decorate;

import com.brarara.yuncamera.R;

/**
 * Strings the decorate screen reads with getString.
 */
public final class StringIds {
	public static final int de_config_load_failed = R.string.de_config_load_failed;
	public static final int de_exit_tip = R.string.de_exit_tip;
	public static final int de_manual_failed = R.string.de_manual_failed;
	/**
	 * The gy_ constants keep their R names unchanged, so one name finds both the constant and the
	 * resource.
	 */
	public static final int gy_manual_gallery = R.string.gy_manual_gallery;
	public static final int gy_manual_locate = R.string.gy_manual_locate;
	public static final int gy_manual_locate_dialog_message = R.string.gy_manual_locate_dialog_message;
	public static final int gy_manual_locate_dialog_message_gallery = R.string.gy_manual_locate_dialog_message_gallery;
	public static final int gy_manual_picture = R.string.gy_manual_picture;
}
