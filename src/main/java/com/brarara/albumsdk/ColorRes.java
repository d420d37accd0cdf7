/*
 * Maps every color resource used across the album, share, camera, download and dialog screens to a
 * public constant. Each value is read from the generated R.color class when this class loads, and
 * each field name equals its R.color name. Renaming a resource therefore means changing both
 * sides, or the build fails. The blank lines only group the constants by prefix and do not affect
 * any value.
 */
package com.brarara.albumsdk;

/**
 * 颜色
 *
 */
public final class ColorRes {
	/**
	 * Title color shared by top bars of several screens; the only constant with the common_
	 * prefix.
	 */
	public static final int common_top_title_color = R.color.common_top_title_color;

	/**
	 * Colors for the share screen, including its button color.
	 */
	public static final int share_black = R.color.share_black;
	public static final int share_white = R.color.share_white;
	public static final int share_btns = R.color.share_btns;

	/**
	 * Album colors: placeholders shown while images load, backgrounds for album, album-set, photo
	 * and slideshow pages, and dialog and label text colors.
	 */
	public static final int gyalbum_white = R.color.gyalbum_white;
	public static final int gyalbum_cache_placeholder = R.color.gyalbum_cache_placeholder;
	public static final int gyalbum_dialog_text = R.color.gyalbum_dialog_text;
	public static final int gyalbum_dialog_text_red = R.color.gyalbum_dialog_text_red;
	public static final int gyalbum_dimgray = R.color.gyalbum_dimgray;
	public static final int gyalbum_dimgray_title = R.color.gyalbum_dimgray_title;
	public static final int gyalbum_popup_title_color = R.color.gyalbum_popup_title_color;
	public static final int gyalbum_photo_placeholder = R.color.gyalbum_photo_placeholder;
	public static final int gyalbum_bitmap_screennail_placeholder = R.color.gyalbum_bitmap_screennail_placeholder;
	public static final int gyalbum_photopage_background = R.color.gyalbum_photopage_background;
	public static final int gyalbum_slideshow_background = R.color.gyalbum_slideshow_background;
	public static final int gyalbum_albumset_background = R.color.gyalbum_albumset_background;
	public static final int gyalbum_albumset_item_text = R.color.gyalbum_albumset_item_text;
	public static final int gyalbum_albumset_label_background = R.color.gyalbum_albumset_label_background;
	public static final int gyalbum_albumset_label_count = R.color.gyalbum_albumset_label_count;
	public static final int gyalbum_albumset_label_title = R.color.gyalbum_albumset_label_title;
	public static final int gyalbum_album_background = R.color.gyalbum_album_background;
	public static final int gyalbum_album_placeholder = R.color.gyalbum_album_placeholder;
	public static final int gyalbum_default_background = R.color.gyalbum_default_background;
	public static final int gyalbum_photo_background = R.color.gyalbum_photo_background;
	public static final int gyalbum_black = R.color.gyalbum_black;
	public static final int gyalbum_holo_blue_light = R.color.gyalbum_holo_blue_light;
	public static final int gyalbum_transparent = R.color.gyalbum_transparent;
	public static final int gyalbum_text_background = R.color.gyalbum_text_background;
	public static final int gyalbum_text_selected = R.color.gyalbum_text_selected;

	/**
	 * Business and download-progress colors. The two gyl_ constants are for the progress
	 * foreground and background.
	 */
	public static final int gybusiness_color_transparent = R.color.gybusiness_color_transparent;
	public static final int gyl_color_process_download = R.color.gyl_color_process_download;
	public static final int gyl_color_process_background = R.color.gyl_color_process_background;

	/**
	 * Camera top bar, settings panel, divider and back-button colors; gycamera_back_p is the
	 * variant paired with gycamera_back.
	 */
	public static final int gycamera_top_color = R.color.gycamera_top_color;
	public static final int gycamera_setting_bg = R.color.gycamera_setting_bg;
	public static final int gycamera_mode_type_text_lowcolor = R.color.gycamera_mode_type_text_lowcolor;
	public static final int gycamera_setting_text_selected = R.color.gycamera_setting_text_selected;
	public static final int gycamera_photopage_bottom_text_lowcolor = R.color.gycamera_photopage_bottom_text_lowcolor;
	public static final int gycamera_divide_color = R.color.gycamera_divide_color;
	public static final int gycamera_back = R.color.gycamera_back;
	public static final int gycamera_back_p = R.color.gycamera_back_p;

	/**
	 * Colors under the gy_ prefix. The four names ending in _selector refer to entries in R.color,
	 * whatever form they take there.
	 */
	public static final int gy_light_pink = R.color.gy_light_pink;
	public static final int gy_pink = R.color.gy_pink;
	public static final int gy_gray = R.color.gy_gray;
	public static final int gy_confirm_selector = R.color.gy_confirm_selector;
	public static final int gy_back_selector = R.color.gy_back_selector;
	public static final int gy_manual_dialog_cancel_selector = R.color.gy_manual_dialog_cancel_selector;
	public static final int gy_manual_dialog_confirm_selector = R.color.gy_manual_dialog_confirm_selector;
	public static final int gy_manual_adjust_black = R.color.gy_manual_adjust_black;

	/**
	 * Camera text colors for the photo-page bottom bar, the mode-type button and the settings
	 * panel.
	 */
	public static final int gycamera_color_photopage_bottom_text = R.color.gycamera_color_photopage_bottom_text;
	public static final int gycamera_mode_type_text_color = R.color.gycamera_mode_type_text_color;
	public static final int gycamera_setting_text_color = R.color.gycamera_setting_text_color;

}
