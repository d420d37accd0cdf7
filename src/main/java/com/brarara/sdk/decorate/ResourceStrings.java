package com.brarara.sdk.decorate;

import com.brarara.yuncamera.R;

/**
 * Strings the decorate screen shows as toasts.
 */
public final class ResourceStrings {
	public static final int de_load_failed = R.string.de_load_failed;
	public static final int de_save_successed = R.string.de_save_successed;
}
