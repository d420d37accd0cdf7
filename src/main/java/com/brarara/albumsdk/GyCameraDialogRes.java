/*
 * Unlike the sibling classes, both values here are fixed integer literals, not R lookups.
 */
package com.brarara.albumsdk;

/**
 * 相机弹出框样式
 *
 */
public final class GyCameraDialogRes {
	public static final int gycamera_dialog_colors = 2131230724;
	public static final int gycamera_dialog_text = 2131230725;
}
