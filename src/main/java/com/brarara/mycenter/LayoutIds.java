/*
 * Holds named int constants grouped by name prefix. Twenty gymc_ fields are blank finals assigned
 * in the static block at the end, so unlike the inline ones they are read at run time rather than
 * copied into referring classes, and can't be switch case labels. Nothing here checks for
 * duplicate values.
 */
package com.brarara.mycenter;

public final class LayoutIds {

	/**
	 * The eleven gyalbum_ fields, including three declared further down, cover each value from
	 * 2130968598 to 2130968608 once.
	 */
	public final static int gyalbum_action_bar_two_line_text = 2130968599;
	
	public final static int gyalbum_album_main = 2130968600;
	public final static int gyalbum_alert_dialog_menu_list_move_layout = 2130968601;
	public final static int gyalbum_details_list = 2130968603;
	public final static int gyalbum_details = 2130968602;
	
	public final static int gyalbum_dialog_picker = 2130968604;
	
	public final static int gybusiness_download_notification = 2130968626;
	public final static int gybusiness_popup_dialog = 2130968627;
	public final static int gybusiness_push_notification = 2130968628;

	/**
	 * The gycamera_ run is 2130968629 to 2130968633, with gycamera_test_mainactivity, declared
	 * below, holding the last value.
	 */
	public final static int gycamera_custom_dialog_layout = 2130968629;
	public final static int gycamera_layout = 2130968630;
	public final static int gycamera_open_camera_fail_dialog = 2130968631;
	public final static int gycamera_setting = 2130968632;

	/**
	 * The gyl_ run is 2130968634 to 2130968637, completed by gyl_toast_beauty_guide below.
	 */
	public final static int gyl_alert_dialog_traffic_billing_tips = 2130968634;
	public final static int gyl_loading_dialog = 2130968635;
	public final static int gyl_toast_custom = 2130968637;
	
	public static final int gycamera_test_mainactivity = 2130968633;
	
	/**
	 * With gy_ad_popup_layout and gy_ad_webview_layout below, the four gy_ fields take 2130968594
	 * to 2130968597.
	 */
	public static final int gy_manual_adjust_layout = 2130968597;
	
	public static final int gy_dialog_layout = 2130968596;
	
	public final static int gyalbum_popup_list_item = 2130968606;
	public final static int gyalbum_toast_custom = 2130968608;
	public final static int gyl_toast_beauty_guide = 2130968636;

	public final static int activity_main = 2130968576;
	public final static int gybc_beauty_college_no_data = 2130968610;
	/**
	 * Like gymc_function_dialog_selector_layout and gymc_share_layout, this inline constant sits
	 * inside the gymc_ run of 2130968638 to 2130968662, between blank finals.
	 */
	public final static int gymc_no_data = 2130968652;
	
	public final static int gymc_share_layout = 2130968656;
	
	public static final int gy_ad_popup_layout = 2130968594;
	
	public final static int gyalbum_gl_root_group = 2130968605;
	
	public static final int gy_ad_webview_layout = 2130968595;
	
	/**
	 * Blank finals: the static block at the end must assign each exactly once.
	 */
	public final static int gymc_collection_center;
	public final static int gymc_collection_item;
	public final static int gymc_commodity_collection_item;
	public final static int gymc_cropimage;
	public final static int gymc_function_dialog_selector_layout = 2130968642;
	
	public final static int gymc_guest;
	public final static int gymc_guest_dynamic_item;
	public final static int gymc_login;
	public final static int gymc_message_center;
	public final static int gymc_message_center_reply_comment_fragment;
	public final static int gymc_message_center_reply_comment_item;
	public final static int gymc_message_center_system_message_fragment;
	public final static int gymc_message_center_system_message_item;
	public final static int gymc_my_wish_list;
	
	public final static int gymc_personal_center;
	public final static int gymc_personal_center_edit;
	public final static int gymc_settings_center;
	
	public final static int gymc_slidelistview_delete_slide_view_merge;
	
	public final static int gymc_slidelistview_listview_footer;
	public final static int gymc_slidelistview_pull_to_refresh_header;

	public final static int gymc_toast_custom;
	public final static int gymc_toast_guide = 2130968661;
	public final static int gymc_topbar = 2130968662;
	
	public final static int gyalbum_action_bar_text = 2130968598;
	
	public final static int gyalbum_progress_dialog = 2130968607;

	/**
	 * The source_center_ fields, source_material_activity and source_item_layout take 2130968760
	 * to 2130968765, and share_layout takes 2130968759.
	 */
	public static final int source_center_makeup_source_center = 2130968761;
	
	public final static int source_material_activity = 2130968765;
	
	public static final int source_center_makeup_source_item_new = 2130968763;
	
	public static final int source_center_makeup_source_center_detail = 2130968762;

	public final static int source_item_layout = 2130968764;

	public static final int source_center_makeup_loading_dialog = 2130968760;
	
	public static final int activity_share = 2130968578;
	
	public static final int share_layout = 2130968759;

	static {
		gymc_collection_center = 2130968638;
		gymc_collection_item = 2130968639;
		gymc_commodity_collection_item = 2130968640;
		gymc_cropimage = 2130968641;
		gymc_guest = 2130968643;
		gymc_guest_dynamic_item = 2130968644;
		gymc_login = 2130968645;
		gymc_message_center = 2130968646;
		gymc_message_center_reply_comment_fragment = 2130968647;
		gymc_message_center_reply_comment_item = 2130968648;
		gymc_message_center_system_message_fragment = 2130968649;
		gymc_message_center_system_message_item = 2130968650;
		gymc_my_wish_list = 2130968651;
		gymc_personal_center = 2130968653;
		gymc_personal_center_edit = 2130968654;
		gymc_settings_center = 2130968655;
		gymc_slidelistview_delete_slide_view_merge = 2130968657;
		gymc_slidelistview_listview_footer = 2130968658;
		gymc_slidelistview_pull_to_refresh_header = 2130968659;
		gymc_toast_custom = 2130968660;
	}
	
}
