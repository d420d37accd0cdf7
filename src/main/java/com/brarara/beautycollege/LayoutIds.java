/*
 * Defines named int constants, each a literal whose high half is 0x7f04, grouped under section
 * comments by feature; there is no state, logic or call order. Every field is a compile-time
 * constant that Java copies into the classes that read it, so a changed value reaches them only
 * after recompiling. Values are unique, and their low halves rise in ASCII order of the names:
 * activity_main is 0x00, activity_share 0x02, and the source_ entries end the range at 0xbd.
 */
package com.brarara.beautycollege;

/**
 * Some values are written with uppercase hex digits (0x7F04...), which denote the same int as
 * lowercase; the case never changes the number.
 */
public final class LayoutIds {
	
	//Main Activity
	public static final int activity_main = 0x7f040000;
	
	//Sample Activity
	public static final int pull_to_refresh_header = 0x7f04009c;
	/**
	 * The _horizontal (0x9d) and _vertical (0x9e) variants follow pull_to_refresh_header (0x9c),
	 * because a name sorts after any shorter name it begins with.
	 */
	public static final int pull_to_refresh_header_horizontal = 0x7f04009d;
	public static final int pull_to_refresh_header_vertical = 0x7f04009e;
	
	/**
	 * The three sample_ entries take 0x9f, 0xa0 and 0xa1, following the pull_to_refresh_ run
	 * directly.
	 */
	public static final int sample_act = 0x7f04009f;
	public static final int sample_item = 0x7f0400a0;
	public static final int sample_pull_to_refresh_act = 0x7f0400a1;
	
	//Gymc Subject,Personal Center and So On
	public static final int share_layout = 0x7f0400b7;// share_layout.xml
	/**
	 * This is the largest value here (0xbd). source_item_layout (0xbc) sorts just before it, and
	 * both follow the source_center_makeup_ group (0xb8 to 0xbb).
	 */
	public static final int source_material_activity =0x7f0400bd; //美妆素材中
	public static final int source_item_layout=0x7f0400bc; //美妆素材item部分
	public static final int activity_share=0x7f040002;
	
    /**
     * The gymc_ entries occupy 0x3e to 0x56 in name order, so gymc_login (0x45) sits after
     * gymc_guest_dynamic_item (0x44) and before gymc_message_center (0x46).
     */
    public static final int gymc_login =0x7f040045;
    
    public static final int gymc_personal_center =0x7f04004d;
    
    public static final int gymc_no_data =0x7f04004c;
    public static final int gymc_my_wish_list =0x7f04004b;
    public static final int gymc_collection_item =0x7f04003f;
    
    public static final int gymc_collection_center =0x7f04003e;
	
	public static final int gymc_commodity_collection_item =0x7f040040;
	public static final int gymc_message_center =0x7f040046;
	public static final int gymc_message_center_reply_comment_fragment =0x7f040047;
	public static final int gymc_message_center_reply_comment_item =0x7f040048;
	public static final int gymc_message_center_system_message_fragment =0x7f040049;
	public static final int gymc_message_center_system_message_item =0x7f04004a;
	
	public static final int gymc_guest =0x7f040043;
	public static final int gymc_guest_dynamic_item =0x7f040044;
	
	public static final int gymc_function_dialog_selector_layout =0x7f040042;
	
	public static final int gymc_settings_center =0x7f04004f;
	
	public static final int gymc_topbar=0x7F040056;
	public static final int gymc_personal_center_edit=0x7F04004e;
	public static final int gymc_cropimage=0x7F040041;
	
	/**
	 * gymc_share_layout (0x50) and share_layout (0xb7) are separate constants with different
	 * values despite the shared suffix.
	 */
	public static final int gymc_share_layout=0x7F040050;
	
	public static final int gymc_toast_guide=0x7F040055;
	public static final int gymc_toast_custom=0x7F040054;
	
	//主界面加载广告条
	public static final int gyl_toast_beauty_guide = 0x7f04003c;	
	/**
	 * The gyl_ entries take 0x3a to 0x3d, with alert before loading before the two toasts. The
	 * gy_ad_ entries below sort much earlier, at 0x12 and 0x13.
	 */
	public static final int gyl_alert_dialog_traffic_billing_tips = 0x7f04003a;
	public static final int gyl_toast_custom = 0x7f04003d;
	public static final int gyl_loading_dialog = 0x7f04003b;
	public static final int gy_ad_popup_layout = 0x7f040012;
	public static final int gy_ad_webview_layout = 0x7f040013;
	
	public static final int gy_manual_adjust_layout = 0x7f040015;
	
	/**
	 * This value (0x10) comes before fragment_beauty_college_water (0x11) because 'collage' sorts
	 * ahead of 'college'.
	 */
	public static final int fragment_beauty_collage_water_item = 0x7f040010;
	
	public static final int fragment_beauty_college_water = 0x7f040011;
	
	// 美塑素材
		public static final int source_center_makeup_source_center = 0x7f0400b9; //美妆素材头部部分
		
		public static final int source_center_makeup_loading_dialog = 0x7f0400b8; //美妆素材dialog部分
		public static final int source_center_makeup_source_center_detail = 0x7f0400ba; //美妆素材详情部分
		
		public static final int source_center_makeup_source_item_new = 0x7f0400bb; //美妆素材Item部分
		//美容大学
        public static final int gybc_beauty_college_selection = 0x7f040024;
        /**
         * The gybc_ entries span 0x21 to 0x31. gybc_comment_center (0x25) precedes
         * gybc_comment_center_item (0x26) as the shorter prefix.
         */
        public static final int gybc_comment_center = 0x7f040025;  //评论中心
        public static final int gybc_comment_center_item = 0x7f040026;
        public static final int gybc_beauty_college_search = 0x7f040023;
        public static final int gybc_information_detail_page_1 = 0x7f040031;
        public static final int gybc_home_community_page_new_1 = 0x7f04002a;
        public static final int gybc_home_normal_push_item = 0x7f04002f;
        public static final int gybc_home_selection_item = 0x7f040030;
        public static final int gybc_home_main_push_item = 0x7f04002d;
        public static final int gybc_home_community_page_listview_content_header = 0x7f040029;
        // 美客搜索第二级界面
        public static final int gybc_home_community_single_type_search = 0x7f04002c;
        /**
         * This value (0x2b) sorts before the _search variant (0x2c) declared above it.
         */
        public static final int gybc_home_community_single_type = 0x7f04002b;
        public static final int gybc_beauty_college_no_data = 0x7f040022;
        public static final int gybc_home_main_upimage_downtext_item = 0x7f04002e;
        public static final int gybc_banner_layout = 0x7f040021;

    //美拍
    public static final int gycamera_custom_dialog_layout = 0x7f040035;
    public static final int gycamera_layout = 0x7f040036;
    public static final int gycamera_open_camera_fail_dialog = 0x7f040037;
    public static final int gycamera_setting = 0x7f040038;
    
    //通用对话框模块
    public static final int gy_dialog_layout = 0x7f040014;
    
    // 消息通知框
    public static final int gybusiness_popup_dialog = 0x7f040033;
    /**
     * Though listed under a different heading, this value (0x39) ends the gycamera_ run that
     * starts at 0x35.
     */
    public static final int gycamera_test_mainactivity = 0x7f040039;
    
    //相册部分
    public static  final int gyalbum_action_bar_text = 0x7f040016;
    /**
     * The eleven gyalbum_ entries fill 0x16 to 0x20 without gaps, from action_bar_text to
     * toast_custom.
     */
    public static final int gyalbum_action_bar_two_line_text = 0x7f040017;
    public static final int gyalbum_album_main = 0x7f040018;
    public static final int gyalbum_alert_dialog_menu_list_move_layout = 0x7f040019;
    public static final int gyalbum_details = 0x7f04001a;
    public static final int gyalbum_details_list = 0x7f04001b;
    public static final int gyalbum_dialog_picker= 0x7f04001c;
    public static final int gyalbum_gl_root_group = 0x7f04001d;
    public static final int gyalbum_popup_list_item = 0x7f04001e;
    public static final int gyalbum_progress_dialog = 0x7f04001f;
    public static final int gyalbum_toast_custom = 0x7f040020;

  //美塑通知弹框模块
    public static final int gybusiness_push_notification = 0x7f040034;//gybusiness_push_notification.xml
    
    //美塑通知弹框模块
    public static final int gybusiness_download_notification = 0x7f040032;//gybusiness_download_notification.xml
    
    //引导提示页
    public static final int gybc_community_toast_guide = 0x7f040028;//gybc_community_toast_guide.xml
    /**
     * This value (0x27) is one below the guide entry (0x28) declared just before it, again by name
     * order.
     */
    public static final int gybc_community_toast_custom = 0x7f040027;//gybc_community_toast_custom.xml
                           
	
	//User Define View
	public static final int gymc_slidelistview_pull_to_refresh_header = 0x7f040053;//slide进行下拉刷新
	
	/**
	 * The three gymc_slidelistview_ entries take 0x51 (delete), 0x52 (footer) and 0x53
	 * (pull_to_refresh), sorted by name rather than by declaration.
	 */
	public static final int gymc_slidelistview_listview_footer = 0x7f040052;
	
	public static final int gymc_slidelistview_delete_slide_view_merge = 0x7f040051;//slide进行左滑删除

}
