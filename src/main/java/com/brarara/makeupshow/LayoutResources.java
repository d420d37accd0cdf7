/*
 * Fixed integer ids for layout resources, kept as public static constants for code that passes a
 * layout id to Android APIs. Each value has to equal the id built for that layout. Names and
 * values are independent, so order here carries no meaning. The five blank finals filled by the
 * static block are read at run time, while the rest are compile-time constants copied into callers
 * when those callers compile.
 */
package com.brarara.makeupshow;

public final class LayoutResources {
	/**
	 * Instances carry no state; every member is static.
	 */
	public LayoutResources() {}
	
	/**
	 * The ids in this class lie between 2130968576 (activity_main) and 2130968765
	 * (source_material_activity).
	 */
	public static final int activity_main = 2130968576;
	public static final int activity_share = 2130968578;
	public static final int share_layout = 2130968759;
	
	/**
	 * The gy_ layouts take 2130968594 to 2130968597, and the gyalbum_ ones continue from
	 * 2130968598 to 2130968608.
	 */
	public static final int gy_ad_popup_layout = 2130968594;
	public static final int gy_ad_webview_layout = 2130968595;
	public static final int gy_dialog_layout = 2130968596;
	public static final int gy_manual_adjust_layout = 2130968597;
	
	public static final int gyalbum_action_bar_text = 2130968598;
    public static final int gyalbum_action_bar_two_line_text = 2130968599;
    public static final int gyalbum_album_main = 2130968600;
    public static final int gyalbum_alert_dialog_menu_list_move_layout = 2130968601;
    public static final int gyalbum_details = 2130968602;
    public static final int gyalbum_details_list = 2130968603;
    public static final int gyalbum_dialog_picker = 2130968604;
    public static final int gyalbum_gl_root_group = 2130968605;
    public static final int gyalbum_popup_list_item = 2130968606;
    public static final int gyalbum_progress_dialog = 2130968607;
    public static final int gyalbum_toast_custom = 2130968608;
    
    /**
     * The gycamera_ layouts are consecutive, 2130968629 to 2130968633.
     */
    public static final int gycamera_custom_dialog_layout = 2130968629;
    public static final int gycamera_layout = 2130968630;
    public static final int gycamera_open_camera_fail_dialog = 2130968631;
    public static final int gycamera_setting = 2130968632;
    public static final int gycamera_test_mainactivity = 2130968633;
    
    /**
     * gyl_toast_beauty_guide (2130968636) sits between the other two gyl_ ids, so listing order
     * does not follow value order.
     */
    public static final int gyl_loading_dialog = 2130968635;
    public static final int gyl_toast_custom = 2130968637;
    public static final int gyl_toast_beauty_guide = 2130968636;
    
    public static final int gymc_personal_center = 2130968653;
    public static final int gymc_topbar = 2130968662;
    public static final int gymc_function_dialog_selector_layout = 2130968642;
    public static final int gymc_toast_custom = 2130968660;
    public static final int gymc_login = 2130968645;
    public static final int gymc_slidelistview_listview_footer = 2130968658;
    public static final int gymc_toast_guide = 2130968661;
    public static final int gymc_no_data = 2130968652;
	
    /**
     * The source_center_makeup_ layouts take 2130968760 to 2130968763, just below
     * source_item_layout at 2130968764.
     */
    public static final int source_item_layout = 2130968764;
	public static final int makeup_show_adjust_position_layout = 2130968707;
	public static final int gymc_cropimage = 2130968641;
	public static final int source_center_makeup_loading_dialog = 2130968760;
	public static final int source_center_makeup_source_center = 2130968761;
	public static final int source_center_makeup_source_center_detail = 2130968762;
	public static final int source_center_makeup_source_item_new = 2130968763;
	public static final int gymc_guest_dynamic_item = 2130968644;
	public static final int gymc_collection_item = 2130968639;
	public static final int gymc_commodity_collection_item = 2130968640;
	public static final int gymc_my_wish_list = 2130968651;
	public static final int gymc_slidelistview_delete_slide_view_merge = 2130968657;
	public static final int makeup_scan_timeout_dialog = 2130968697;
	/**
	 * Blank finals from here on are set in the static block. They cannot appear as switch case
	 * labels and are not copied into callers at compile time.
	 */
	public static final int makeup_show_activity;
	public static final int makeup_show_child_page;
	public static final int source_material_activity = 2130968765;
    public static final int makeup_show_home_page;
    public static final int gymc_guest = 2130968643;
    public static final int gyl_alert_dialog_traffic_billing_tips = 2130968634;
    public static final int makeupshow_share_layout;
    public static final int makeupshow_simple_list_item;
    public static final int gybc_beauty_college_no_data = 2130968610;
    public static final int makeupshow_module_layout = 2130968719;
    public static final int gybusiness_push_notification  = 2130968628;
    public static final int gymc_share_layout  = 2130968656;
    public static final int gybusiness_download_notification  = 2130968626;
    public static final int gymc_settings_center = 2130968655;
    public static final int gymc_message_center = 2130968646;
    public static final int gybusiness_popup_dialog  = 2130968627;
    public static final int gymc_collection_center  = 2130968638;
    public static final int gymc_personal_center_edit  = 2130968654;
    public static final int gymc_message_center_reply_comment_item  = 2130968648;
    public static final int gymc_message_center_reply_comment_fragment  = 2130968647;
    public static final int gymc_message_center_system_message_fragment = 2130968649;
    public static final int gymc_slidelistview_pull_to_refresh_header = 2130968659;
    public static final int gymc_message_center_system_message_item = 2130968650;

    static {
        // Runs once at class initialization, before any outside read of these five fields; their
        // values are 2130968706, 2130968708, 2130968709, 2130968720 and 2130968721.
        makeup_show_activity = 2130968706;
        makeup_show_child_page = 2130968708;
        makeup_show_home_page = 2130968709;
        makeupshow_share_layout = 2130968720;
        makeupshow_simple_list_item = 2130968721;
    }
}
