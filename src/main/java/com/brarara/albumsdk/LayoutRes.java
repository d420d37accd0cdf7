/*
 * Maps the layout resources inflated by the share, dialog, ad, camera, album, download and push
 * screens to public constants. Each value is read from R.layout when this class loads, and each
 * field name equals its resource name. gycamera_setting here is a layout; IdRes holds a view id
 * with the same name, and the two are not interchangeable.
 */
package com.brarara.albumsdk;

/**
 * 布局
 *
 */
public final class LayoutRes {
	/**
	 * Main and share activity layouts, the share panel, and the generic, ad popup and ad web view
	 * dialogs.
	 */
	public static final int activity_main = R.layout.activity_main;
	public static final int activity_share = R.layout.activity_share;
	public static final int share_layout = R.layout.share_layout;
	public static final int gy_dialog_layout = R.layout.gy_dialog_layout;
	public static final int gy_ad_popup_layout = R.layout.gy_ad_popup_layout;
	public static final int gy_ad_webview_layout = R.layout.gy_ad_webview_layout;

	/**
	 * Manual-adjust and camera layouts, including the open-camera-failure dialog and a test
	 * activity layout.
	 */
	public static final int gy_manual_adjust_layout = R.layout.gy_manual_adjust_layout;
	public static final int gycamera_open_camera_fail_dialog = R.layout.gycamera_open_camera_fail_dialog;
	public static final int gycamera_custom_dialog_layout = R.layout.gycamera_custom_dialog_layout;
	public static final int gycamera_layout = R.layout.gycamera_layout;
	public static final int gyalbum_progress_dialog = R.layout.gyalbum_progress_dialog;
	public static final int gycamera_test_mainactivity = R.layout.gycamera_test_mainactivity;

	/**
	 * Shared gyl_ dialogs and toasts: traffic-billing tips, loading, custom toast and beauty
	 * guide.
	 */
	public static final int gyl_alert_dialog_traffic_billing_tips = R.layout.gyl_alert_dialog_traffic_billing_tips;
	public static final int gyl_loading_dialog = R.layout.gyl_loading_dialog;
	public static final int gyl_toast_custom = R.layout.gyl_toast_custom;
	public static final int gyl_toast_beauty_guide = R.layout.gyl_toast_beauty_guide;

	public static final int gybc_beauty_college_no_data = R.layout.gybc_beauty_college_no_data;

	/**
	 * Business download and push notification layouts, the popup dialog, and the camera settings
	 * panel.
	 */
	public static final int gybusiness_download_notification = R.layout.gybusiness_download_notification;
	public static final int gybusiness_popup_dialog = R.layout.gybusiness_popup_dialog;
	public static final int gybusiness_push_notification = R.layout.gybusiness_push_notification;
	public static final int gycamera_setting = R.layout.gycamera_setting;

	/**
	 * Album action-bar text layouts, main screen, details, picker dialog, GL root group, popup
	 * list item and custom toast.
	 */
	public static final int gyalbum_action_bar_two_line_text = R.layout.gyalbum_action_bar_two_line_text;
	public static final int gyalbum_action_bar_text = R.layout.gyalbum_action_bar_text;
	public static final int gyalbum_album_main = R.layout.gyalbum_album_main;
	public static final int gyalbum_alert_dialog_menu_list_move_layout = R.layout.gyalbum_alert_dialog_menu_list_move_layout;
	public static final int gyalbum_details = R.layout.gyalbum_details;
	public static final int gyalbum_details_list = R.layout.gyalbum_details_list;
	public static final int gyalbum_dialog_picker = R.layout.gyalbum_dialog_picker;
	public static final int gyalbum_gl_root_group = R.layout.gyalbum_gl_root_group;
	public static final int gyalbum_popup_list_item = R.layout.gyalbum_popup_list_item;

	public static final int gyalbum_toast_custom = R.layout.gyalbum_toast_custom;

}
