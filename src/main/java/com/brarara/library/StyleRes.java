/*
 * Re-exports style resource ids from the generated R.style class as int constants, each equal to
 * its R.style field, for code that takes a style or theme id.
 */
package com.brarara.library;

/**
 *         样式Res
 */
public final class StyleRes {
	/**加载对话框样式*/
	public static final int gyl_loading_dialog=R.style.gyl_loading_dialog;


	public static final int gy_checkbox_style = R.style.gy_checkbox_style;
	public static final int gybusiness_installNotificationContent = R.style.gybusiness_installNotificationContent;
	public static final int gybusiness_installNotificationTitle = R.style.gybusiness_installNotificationTitle;
}
