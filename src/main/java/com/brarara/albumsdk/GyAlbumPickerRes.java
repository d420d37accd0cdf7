/*
 * Exposes one boolean resource, gyalbum_picker_is_dialog, as a public constant.
 */
package com.brarara.albumsdk;

/**
 * 相册选择器配置
 *
 */
public final class GyAlbumPickerRes {
	public static final int gyalbum_picker_is_dialog = R.bool.gyalbum_picker_is_dialog;
}
